// Stand-in for the Pangle SDK's own missing internals: told whether a click's landing load found what
// it needed, and when it finished (written from clickhandler.BaseAdRequest; the tree's obfuscated
// download step core/v/vf/vf/vf/qv names the same callback core.fc.vf.s, with vf(boolean) and vf()).
package com.bytedance.sdk.openadsdk.core.frequency.callback;

public interface AdCallback extends com.bytedance.sdk.openadsdk.core.fc.vf.s {
    void onFinish();

    void onResult(boolean result);
}

// Stand-in for com.bytedance.sdk.openadsdk.core.live.m.vf, the Pangle SDK's live deep-link opener under
// its obfuscated name (written from its caller core.live.vf.x, which uses it as LiveAdBridge uses
// live.launch.LiveDeepLinkOpener: source, then open): hands on to LiveDeepLinkOpener.
package com.bytedance.sdk.openadsdk.core.live.m;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.live.launch.LiveDeepLinkOpener;

public class vf extends LiveDeepLinkOpener {
    public vf vf(String source) {
        setSource(source);
        return this;
    }

    public void vf(Context context, yr ad) {
        open(context, ad);
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.core.live.s.s, the Pangle SDK's live-request answer listener
// under its obfuscated name (written from its caller core.live.vf.x): the tree's live.jsbridge.LiveCallback
// (told the live SDK's answer, a map holding its result code), under the name x implements.
package com.bytedance.sdk.openadsdk.core.live.s;

import com.bytedance.sdk.openadsdk.core.live.jsbridge.LiveCallback;

public interface s extends LiveCallback {
    void vf(Object response);

    @Override
    default void onResult(Object data) {
        vf(data);
    }
}

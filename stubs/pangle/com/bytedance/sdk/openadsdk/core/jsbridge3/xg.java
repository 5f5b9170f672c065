// Stand-in for com.bytedance.sdk.openadsdk.core.jsbridge3.xg, a Pangle SDK bridge helper under its
// obfuscated name (the SDK's missing internals); written from its caller ugeno.express.vf.vf:
// no per-ad adjustment, the template's value is handed on as given.
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class xg {
    private xg() {
    }

    public static int vf(yr model, int value) {
        return value;
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.core.m.vf, the Pangle SDK's device info (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no device info, an empty JSON.
package com.bytedance.sdk.openadsdk.core.m;

import org.json.JSONObject;

public final class vf {
    private vf() {
    }

    public static JSONObject vf(android.content.Context context, int kind) {
        return new JSONObject();
    }
}

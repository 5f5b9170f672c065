// Stand-in for com.bytedance.sdk.openadsdk.core.vf_2, com.bytedance.sdk.openadsdk.core.vf (here vf_2), the Pangle SDK's ad parser (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no ad is read.
package com.bytedance.sdk.openadsdk.core;

public final class vf_2 {
    private vf_2() {
    }

    public static com.bytedance.sdk.openadsdk.core.config.yr vf(org.json.JSONObject json) {
        return null;
    }
}

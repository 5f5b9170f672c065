// Stand-in for com.bytedance.sdk.openadsdk.cy.vf, the Pangle SDK's event extras helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing added.
package com.bytedance.sdk.openadsdk.cy;

public final class vf {
    private vf() {
    }

    public static void vf(org.json.JSONObject data, com.bytedance.sdk.openadsdk.core.config.yr ad) {
    }
}

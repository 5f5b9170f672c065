// Stand-in for com.bytedance.sdk.openadsdk.core.tt.s_2, com.bytedance.sdk.openadsdk.core.tt.s (here s_2), the Pangle SDK's tracking-URL sender (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing sent.
package com.bytedance.sdk.openadsdk.core.tt;

public final class s_2 {
    private s_2() {
    }

    public static void vf(String trackUrl, java.util.List<String> urls, boolean replace,
                          java.util.Map<String, String> headers, org.json.JSONObject extra) {
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.core.bz.b, the Pangle SDK's click info (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): an empty JSON.
package com.bytedance.sdk.openadsdk.core.bz;

public class b {
    public org.json.JSONObject vf() {
        return new org.json.JSONObject();
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.x.vf.vf, the Pangle SDK's event parameter filler (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.x.vf;

public interface vf {
    void vf(org.json.JSONObject params) throws org.json.JSONException;
}

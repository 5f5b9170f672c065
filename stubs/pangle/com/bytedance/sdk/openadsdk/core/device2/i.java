// Stand-in for the Pangle SDK's own missing internals (obfuscated name): the ad slot's JSON codec
// that the reward ad cache's per-key store (core.component.reward.vf.vf.m) reads and writes slots
// with; written from that caller. The stand-in slot carries nothing: a stored text reads back as no
// slot, and a slot writes as an empty object.
package com.bytedance.sdk.openadsdk.core.device2;

import org.json.JSONObject;

public final class i {
    private i() {
    }

    public static com.bytedance.sdk.openadsdk.kk.m.m.s vf(String json) {
        return null;
    }

    public static JSONObject vf(com.bytedance.sdk.openadsdk.kk.m.m.s slot, String key) {
        return new JSONObject();
    }
}

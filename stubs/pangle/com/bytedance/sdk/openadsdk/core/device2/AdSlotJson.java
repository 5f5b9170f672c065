// Stand-in for the Pangle SDK's own missing internals: reads an ad slot's settings values from its
// JSON (written from its callers: a missing or mistyped value answers the default).
package com.bytedance.sdk.openadsdk.core.device2;

import org.json.JSONObject;

public final class AdSlotJson {
    private AdSlotJson() {
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        return json == null ? defaultValue : json.optLong(key, defaultValue);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return json == null ? defaultValue : json.optBoolean(key, defaultValue);
    }
}

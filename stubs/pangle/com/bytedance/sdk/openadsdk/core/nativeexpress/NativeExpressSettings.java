// Stand-in for the Pangle SDK's own missing internals: the native express block of the fetched
// settings as SdkSettings keeps, stores and reads it (written from its callers: the block is
// JSON text; a value is read by its key, first from the block, the fallback from its "fallback"
// part; an absent value answers 0, which the callers replace by their own default).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.text.TextUtils;

import org.json.JSONObject;

public class NativeExpressSettings {
    private final JSONObject json;

    private NativeExpressSettings(JSONObject json) {
        this.json = json;
    }

    public static NativeExpressSettings fromJson(String text) {
        return parse(text);
    }

    public static NativeExpressSettings parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new NativeExpressSettings(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    public int getIntValue(String key) {
        return json.optInt(key, 0);
    }

    public int getFallbackIntValue(String key) {
        JSONObject fallback = json.optJSONObject("fallback");
        return fallback == null ? 0 : fallback.optInt(key, 0);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

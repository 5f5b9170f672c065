// Stand-in for the Pangle SDK's own missing internals: the dislike block of the fetched settings
// as SdkSettings keeps and stores it (written from its callers: JSON in, the same JSON text out).
package com.bytedance.sdk.openadsdk.core.dislike;

import android.text.TextUtils;

import org.json.JSONObject;

public class DislikeConfig {
    private final JSONObject json;

    private DislikeConfig(JSONObject json) {
        this.json = json;
    }

    public static DislikeConfig fromJson(JSONObject json) {
        return json == null ? null : new DislikeConfig(json);
    }

    public static DislikeConfig parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new DislikeConfig(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

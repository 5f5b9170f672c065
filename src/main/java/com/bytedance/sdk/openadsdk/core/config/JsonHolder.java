/*
 * Holds a JSONObject in a public field, built through the factory methods, and reads a nested
 * description string from it.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.runtime.primary.PrimaryStringDecoder;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;

    @Override
    public String toString() {
        if (json == null) {
            return "";
        }
        return json.toString();
    }

    /**
     * Returns an empty string when the holder is empty or the nested object is missing.
     */
    public String getDescription() {
        JSONObject descriptionJson = json == null ? null : json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 251));
        if (descriptionJson != null) {
            return descriptionJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 114));
        }
        return "";
    }

    /**
     * Returns null for an empty string or text that does not parse as a JSON object, so callers
     * must null-check; fromJson by contrast always returns a holder, even around a null object.
     */
    public static JsonHolder fromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static JsonHolder fromJson(JSONObject json) {
        JsonHolder holder = new JsonHolder();
        holder.json = json;
        return holder;
    }
}

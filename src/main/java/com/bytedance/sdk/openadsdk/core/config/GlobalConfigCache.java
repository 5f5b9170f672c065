/*
 * Holds three integer settings and the JSON object they came from in static fields, shared by
 * every caller in the process. Values arrive either from a two-level nested object in a response
 * passed to loadFrom, or from a string saved by save and read back by restore. Both paths go
 * through applyConfig.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigCache {

    
    private static int interval;
    private static int limit;
    private static int retryCount;
    private static JSONObject rawConfig;

    private static void applyConfig(JSONObject jsonObject) {
        // A null or empty object changes nothing, so earlier values survive an empty response.
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        interval = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 166));
        limit = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 54));
        retryCount = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
        // Kept so it can be persisted by save()
        rawConfig = jsonObject;
    }

    public static void loadFrom(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 188));
        if (data != null) {
            // If either nesting level is absent, the cached values stay as they are.
            applyConfig(data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 75)));
        }
    }

    public static void save(com.bytedance.sdk.component.storage.prefs.IntPrefStore store) {
        if (store == null || rawConfig == null) {
            return;
        }
        // Writes nothing until applyConfig has run at least once in this process.
        store.putString(StringDecodeKt.decodeString(new byte[]{}, 129), rawConfig.toString());
    }

    public static void restore(com.bytedance.sdk.component.storage.prefs.IntPrefStore store) {
        if (store == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(store.getString(StringDecodeKt.decodeString(new byte[]{}, 212), ""));
            // If the stored text does not parse as JSON, the exception is swallowed and current
            // values remain.
            applyConfig(jsonObject);
        } catch (JSONException e) {
        }
    }
}

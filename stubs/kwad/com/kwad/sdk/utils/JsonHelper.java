/*
 * Stands for the Kuaishou ad SDK's second JSON helper (com.kwad.sdk.utils.JsonHelper), an SDK internal
 * with the same job as JsonUtils: it hands on to it.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class JsonHelper {
    public static void putValue(JSONObject json, String key, Object value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        JsonUtils.putJsonModel(json, key, model);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        JsonUtils.putJsonModel(json, key, model);
    }
}

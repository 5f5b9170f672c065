/*
 * The JSON helper under the name the SDK's rule-based reporting (com.kwad.sdk.report) uses; hands on to
 * com.kwad.sdk.utils.JsonUtils.
 */
package com.kwad.sdk.report;

import org.json.JSONObject;

final class JsonUtils {
    private JsonUtils() {
    }

    static void putValue(JSONObject json, String key, Object value) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, key, value);
    }

    static void putOpt(JSONObject json, String key, Object value) {
        com.kwad.sdk.utils.JsonUtils.putOpt(json, key, value);
    }
}

/*
 * Stands for the Kuaishou ad SDK's obfuscated JSON helper (com.kwad.sdk.utils.z), an SDK internal not in this
 * tree, used by the parsers in com.kwad.sdk.core.b.a; hands on to JsonUtils.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class z {
    private z() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        JsonUtils.putValue(json, key, value);
    }

    /** Writes a nested model. */
    public static void a(JSONObject json, String key, JsonModel model) {
        JsonUtils.putModel(json, key, model);
    }
}

/* Stands for the Pangle SDK's template JSON cache (com.bytedance.sdk.component.adexpress.AdJsonCache) that the
 * dynamic measure code reads by URL or key; the host puts the JSON in. */
package com.bytedance.sdk.component.adexpress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdJsonCache {
    private static final Map<String, JSONObject> CACHE = new ConcurrentHashMap<>();

    private AdJsonCache() {
    }

    public static void put(String key, JSONObject json) {
        CACHE.put(key, json);
    }

    public static JSONObject getJson(String key) {
        return key == null ? null : CACHE.get(key);
    }
}

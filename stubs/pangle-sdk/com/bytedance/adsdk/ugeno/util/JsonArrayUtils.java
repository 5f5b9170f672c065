/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets, layout tree and expression evaluator call; written from those callers. */
package com.bytedance.adsdk.ugeno.util;

import org.json.JSONArray;

/** JSON array helpers. */
public final class JsonArrayUtils {
    private JsonArrayUtils() {
    }

    /** Appends the items of from to into (nothing when into is null). */
    public static void mergeArrays(JSONArray into, JSONArray from) {
        if (into == null || from == null) {
            return;
        }
        for (int i = 0; i < from.length(); i++) {
            into.put(from.opt(i));
        }
    }
}

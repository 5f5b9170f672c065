/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. A child template node takes the keys of its parent node that it does not set itself. */
package com.bytedance.adsdk.ugeno.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonMerger {
    private JsonMerger() {
    }

    public static void merge(JSONObject parent, JSONObject item) {
        if (parent == null || item == null) {
            return;
        }
        Iterator<String> keys = parent.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!item.has(key)) {
                try {
                    item.put(key, parent.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}

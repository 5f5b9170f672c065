/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. */
package com.bytedance.adsdk.ugeno.util;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The JSON object in the text, or the default when the text holds none. */
    public static JSONObject parseObject(String text, JSONObject defValue) {
        if (text == null || text.isEmpty()) {
            return defValue;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return defValue;
        }
    }
}

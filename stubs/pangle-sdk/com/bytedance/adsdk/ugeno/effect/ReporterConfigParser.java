/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Reads a widget's effect attributes and its number pairs ("x,y"). */
package com.bytedance.adsdk.ugeno.effect;

import com.bytedance.adsdk.ugeno.util.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ReporterConfigParser {
    private ReporterConfigParser() {
    }

    /** Two numbers from "a,b" (or "a b"); a missing one is 0. */
    public static float[] parseFloatPair(String value) {
        float[] pair = new float[2];
        if (value == null) {
            return pair;
        }
        String[] parts = value.trim().split("[,\\s]+");
        for (int i = 0; i < 2 && i < parts.length; i++) {
            pair[i] = NumberUtils.parseFloat(parts[i], 0f);
        }
        return pair;
    }

    public static ReporterConfig parse(JSONObject json, JSONObject data) {
        if (json == null) {
            return null;
        }
        return new ReporterConfig(json.optString("name"), json);
    }

    public static List<ReporterConfig> parseList(String value, JSONObject data) {
        List<ReporterConfig> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                ReporterConfig config = parse(array.optJSONObject(i), data);
                if (config != null) {
                    list.add(config);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}

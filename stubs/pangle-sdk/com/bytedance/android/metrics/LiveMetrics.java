/* Stands for the live-room metrics helper of an outside SDK (com.bytedance.android.metrics, not in this tree) that the ad SDK fills for a live ad's click report; written from its caller. */
package com.bytedance.android.metrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class LiveMetrics {
    private LiveMetrics() {
    }

    /** The report's parameters with the device's, empty values left out. */
    public static JSONObject filterParam(Map<String, Object> params, Map<String, String> deviceInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null && !"".equals(e.getValue())) {
                    json.put(e.getKey(), e.getValue());
                }
            }
        }
        if (deviceInfo != null) {
            for (Map.Entry<String, String> e : deviceInfo.entrySet()) {
                if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                    json.put(e.getKey(), e.getValue());
                }
            }
        }
        return json;
    }
}

/* Stands for the live-room metrics helper of an outside SDK (com.bytedance.android.metrics, not in this tree) that the ad SDK fills for a live ad's click report; written from its caller. */
package com.bytedance.android.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveMetricsBuilder {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public LiveMetricsBuilder roomId(long roomId) {
        params.put("room_id", roomId);
        return this;
    }

    public LiveMetricsBuilder anchorId(String anchorId) {
        params.put("anchor_id", anchorId);
        return this;
    }

    public LiveMetricsBuilder requestId(String requestId) {
        params.put("request_id", requestId);
        return this;
    }

    public LiveMetricsBuilder enterFromMerge(EnterFromMerge enterFromMerge) {
        params.put("enter_from_merge", enterFromMerge.name().toLowerCase());
        return this;
    }

    public LiveMetricsBuilder enterMethod(EnterMethod enterMethod) {
        params.put("enter_method", enterMethod.name().toLowerCase());
        return this;
    }

    public LiveMetricsBuilder actionType(ActionType actionType) {
        params.put("action_type", actionType.name().toLowerCase());
        return this;
    }

    public LiveMetricsBuilder duration(long duration) {
        params.put("duration", duration);
        return this;
    }

    public Map<String, Object> build() {
        return new LinkedHashMap<>(params);
    }
}

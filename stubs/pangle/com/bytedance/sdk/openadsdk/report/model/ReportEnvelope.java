// Stand-in for the Pangle SDK's own missing internals: one video event on its way to the reporter
// (written from its callers VideoEventReporter and VideoPlayController): the ad, its ad type, the
// play info JSON, the payload that adds its fields, and whether it waits for more.
package com.bytedance.sdk.openadsdk.report.model;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public class ReportEnvelope<T> {
    private final AdModel2 adModel;
    private final String type;
    private final JSONObject payload;
    private final JsonStats callback;
    private boolean pending;

    public ReportEnvelope(AdModel2 adModel, String type, JSONObject payload, JsonStats callback) {
        this.adModel = adModel;
        this.type = type;
        this.payload = payload == null ? new JSONObject() : payload;
        this.callback = callback;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getType() {
        return type;
    }

    public AdModel2 getAdModel() {
        return adModel;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public JsonStats getCallback() {
        return callback;
    }
}

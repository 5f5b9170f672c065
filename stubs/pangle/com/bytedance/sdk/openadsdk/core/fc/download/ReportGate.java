// Stand-in for the Pangle SDK's own missing internals: one event of the app-download path as the
// SDK's report task takes it (written from its callers core.fc.download.AdEventHelper and
// DownloadAdHelper): its tag, label, the ad's extra block and the event's own values.
package com.bytedance.sdk.openadsdk.core.fc.download;

import org.json.JSONObject;

public class ReportGate {
    private String tag;
    private String label;
    private JSONObject params;
    private JSONObject extJson;

    public static Builder builder() {
        return new Builder();
    }

    public String getTag() { return tag; }
    public String getLabel() { return label; }
    public JSONObject getParams() { return params; }
    public JSONObject getExtJson() { return extJson; }

    public static class Builder {
        private final ReportGate gate = new ReportGate();

        public Builder tag(String tag) { gate.tag = tag; return this; }
        public Builder label(String label) { gate.label = label; return this; }
        public Builder ext(JSONObject params) { gate.params = params; return this; }

        /** The ad's extra block, which completes the event. */
        public ReportGate json(JSONObject extJson) {
            gate.extJson = extJson;
            return gate;
        }
    }

    // the download library's event as PluginHost's event listener hands it on: its type,
    // label, extra block and tag
    private String type;

    public static ReportGate create() {
        return new ReportGate();
    }

    public ReportGate setType(String type) {
        this.type = type;
        return this;
    }

    public ReportGate setLabel(String label) {
        this.label = label;
        return this;
    }

    public ReportGate setExtra(JSONObject params) {
        this.params = params;
        return this;
    }

    public ReportGate setTag(String tag) {
        this.tag = tag;
        return this;
    }
}

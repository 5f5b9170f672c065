// Stand-in for the Pangle SDK's own missing internals: one event of the app-download path as the
// SDK's report task takes it (written from its callers core.fc.download.AdEventHelper and
// DownloadAdHelper): its tag, label, the ad's extra block and the event's own values.
package com.bytedance.sdk.openadsdk.core.fc.download;

import org.json.JSONObject;

public class DownloadEvent {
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
        private final DownloadEvent event = new DownloadEvent();

        public Builder tag(String tag) { event.tag = tag; return this; }
        public Builder label(String label) { event.label = label; return this; }
        public Builder ext(JSONObject params) { event.params = params; return this; }

        /** The ad's extra block, which completes the event. */
        public DownloadEvent json(JSONObject extJson) {
            event.extJson = extJson;
            return event;
        }
    }

    // the download library's event as PluginHost's event listener hands it on: its type,
    // label, extra block and tag
    private String type;

    public static DownloadEvent create() {
        return new DownloadEvent();
    }

    public DownloadEvent setType(String type) {
        this.type = type;
        return this;
    }

    public DownloadEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public DownloadEvent setExtra(JSONObject params) {
        this.params = params;
        return this;
    }

    public DownloadEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.core.p.vf, the Pangle SDK's event builder (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): an event's tag and label with what its filler adds, handed to the SDK's AdEventReporter queue (no uploader); its ad id, log extra, category, ids and extras are kept but not put in, as their keys are not in the tree.
package com.bytedance.sdk.openadsdk.core.p;

import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import org.json.JSONObject;

public final class vf {
    private vf() {
    }

    public static final class vf_2 {
        private String tag;
        private String label;
        private String adId;
        private String logExtra;
        private String category;
        private String extraId;
        private JSONObject extra;

        public vf_2 vf(String tag) { this.tag = tag; return this; }
        public vf_2 s(String label) { this.label = label; return this; }
        public vf_2 cy(String adId) { this.adId = adId; return this; }
        public vf_2 qv(String logExtra) { this.logExtra = logExtra; return this; }
        public vf_2 m(String category) { this.category = category; return this; }
        public vf_2 x(String extraId) { this.extraId = extraId; return this; }
        public vf_2 vf(JSONObject extra) { this.extra = extra; return this; }

        /** Builds the event with the filler's parameters and reports it. */
        public void vf(com.bytedance.sdk.openadsdk.x.vf.vf filler) {
            JSONObject params = new JSONObject();
            try {
                if (filler != null) {
                    filler.vf(params);
                }
            } catch (Exception ignored) {
                // an event that can't be built is still reported with what it has
            }
            AdEventReporter.reportJsonS(null, tag, label, params);
        }
    }
}

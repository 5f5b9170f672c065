// Stand-in for the Pangle SDK's own missing internals: the landing page's load-stats events (written
// from its caller core.report.WebLoadTracker); each hands on to the SDK's ad event reporter
// (AdEventReporter) under the page's category as the tag.
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.monitor.extra.ExtraAppender;

import org.json.JSONObject;

public final class WebStatsReporter {
    private WebStatsReporter() {
    }

    public static void reportWithExtra(AdModel2 ad, String category, String label, final ExtraAppender appender) {
        AdEventReporter.sendEventWithCallback(ad, category, label, appender == null ? null : appender::apply);
    }

    public static void report(AdModel2 ad, String category, String label, JSONObject extra) {
        AdEventReporter.reportEvent(ad, category, label, extra);
    }

    /** The page was left before it finished loading (how long it loaded is not kept here). */
    public static void reportUnfinishedLoad(AdModel2 ad, String category, long duration) {
        AdEventReporter.reportEvent(ad, category, null);
    }
}

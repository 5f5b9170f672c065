// Stand-in for the Pangle SDK's own missing internals: the report of a rendered ad page's load
// stats (written from its caller core.report.EventReporter). No stats server here: nothing is sent.
package com.bytedance.sdk.openadsdk.core.stats;

import org.json.JSONObject;

public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(JSONObject stats) {
    }
}

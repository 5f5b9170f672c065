// Stand-in for the Pangle SDK's own missing internals: the default receiver of a finished report's
// JSON when no host callback is set (written from its caller: the last report is kept).
package com.bytedance.sdk.openadsdk.ext.callback;

import org.json.JSONObject;

public class DefaultReportCallback implements ReportCallback {
    private static volatile JSONObject last;

    public void onReport(JSONObject report) {
        last = report;
    }
}

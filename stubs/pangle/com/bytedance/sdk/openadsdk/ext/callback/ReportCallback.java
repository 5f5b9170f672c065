// Stand-in for the Pangle SDK's own missing internals: the receiver of a finished report's JSON
// (ReportEvent.Builder's callback); DefaultReportCallback is the one used when no host sets one.
package com.bytedance.sdk.openadsdk.ext.callback;

import org.json.JSONObject;

public interface ReportCallback {
    void onReport(JSONObject report);
}

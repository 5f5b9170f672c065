// Stand-in for the Pangle SDK's own missing internals: fills an event's extra block just before it is
// reported (written from its caller core.report.WebLoadTracker).
package com.bytedance.sdk.openadsdk.monitor.extra;

import org.json.JSONException;
import org.json.JSONObject;

public interface ExtraAppender {
    void apply(JSONObject json) throws JSONException;
}

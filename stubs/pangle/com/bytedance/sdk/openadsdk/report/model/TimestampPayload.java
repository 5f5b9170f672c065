// Stand-in for the Pangle SDK's own missing internals: the pause payload (end and start time, a
// count) under the names VideoEventReporter calls; it stands in the tree as x.m.uv.
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public class TimestampPayload extends com.bytedance.sdk.openadsdk.x.m.uv implements JsonStats {
    public void setEndTime(long endTime) { vf(endTime); }
    public void setStartTime(long startTime) { s(startTime); }
    public void setHitCount(int count) { vf(count); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

// Stand-in for the Pangle SDK's own missing internals: the two-time payload of the play count event
// (start, and the time reached) under the names VideoEventReporter calls; it stands in the tree as
// x.m.x (start time, end time).
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public class CountPayload extends com.bytedance.sdk.openadsdk.x.m.x implements JsonStats {
    public void setStart(long startTime) { s(startTime); }
    public void setDuration(long endTime) { vf(endTime); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

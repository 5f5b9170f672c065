// Stand-in for the Pangle SDK's own missing internals: the play-state payload (retry count, status,
// the player's position, the play time) under the names VideoEventReporter calls; it stands in the
// tree as x.m.v (retry count, status, start time, end time).
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public class MixedStatsPayload extends com.bytedance.sdk.openadsdk.x.m.v implements JsonStats {
    public void setRetryCount(int retryCount) { s(retryCount); }
    public void setStatus(int status) { vf(status); }
    public void setCurrentPosition(long position) { s(position); }
    public void setEndTime(long endTime) { vf(endTime); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

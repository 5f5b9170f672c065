// Stand-in for the Pangle SDK's own missing internals: the play-start payload (elapsed time, whether
// the user started it) under the names VideoEventReporter calls; it stands in the tree as x.m.q.
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public class VisibilityPayload extends com.bytedance.sdk.openadsdk.x.m.q implements JsonStats {
    public void setElapsed(long elapsed) { vf(elapsed); }
    public void setVisible(boolean visible) { vf(visible); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

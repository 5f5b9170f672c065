// Stand-in for the Pangle SDK's own missing internals: a report part that writes its fields
// into the event's JSON (the descriptive name of x.m.qv, written from its implementers).
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public interface JsonStats {
    void fillJson(JSONObject json);
}

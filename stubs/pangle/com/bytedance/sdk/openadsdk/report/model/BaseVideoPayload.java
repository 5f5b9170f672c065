// Stand-in for the Pangle SDK's own missing internals: the base of the video-event payloads under
// their descriptive names. The same base stands in the tree as x.m.vf: this class is that one,
// with the descriptive member names its subclasses call.
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public abstract class BaseVideoPayload extends com.bytedance.sdk.openadsdk.x.m.vf implements JsonStats {
    /** Writes the played video's fields. */
    public void fillBaseFields(JSONObject json) {
        vf(json);
    }

    @Override
    public void a_(JSONObject json) {
        fillJson(json);
    }
}

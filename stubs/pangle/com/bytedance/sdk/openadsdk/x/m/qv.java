// Stand-in for the Pangle SDK's own missing internals: a video-event payload that writes its
// fields into the event's JSON (written from its implementers in this package).
package com.bytedance.sdk.openadsdk.x.m;

import org.json.JSONObject;

public interface qv {
    void a_(JSONObject json);
}

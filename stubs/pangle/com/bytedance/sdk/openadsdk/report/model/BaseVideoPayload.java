// Stand-in for the Pangle SDK's own missing internals: the base of the video-event payloads under
// their descriptive names. The same base stands in the tree as x.m.vf: this class is that one,
// with the descriptive member names its subclasses call.
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

public abstract class BaseVideoPayload extends com.bytedance.sdk.openadsdk.x.m.vf implements ReportPayload {
    /** The played video (a play request is the video description x.m.vf keeps). */
    @Override
    public void setVideoInfo(com.bykv.vk.openvk.component.video.api.model.VideoPlayback videoPlayback) {
        vf(videoPlayback);
    }

    /** Writes the played video's fields. */
    public void fillBaseFields(JSONObject json) {
        vf(json);
    }

    @Override
    public void a_(JSONObject json) {
        fillJson(json);
    }
}

// Stand-in for the Pangle SDK's own missing internals: the play payload under the descriptive names
// VideoPlayController calls; the payload itself stands in the tree as x.m.p (session id, start time,
// play duration, max progress), this class hands on to it.
package com.bytedance.sdk.openadsdk.report.model;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;

import org.json.JSONObject;

public class VideoPlayPayload extends com.bytedance.sdk.openadsdk.x.m.p implements ReportPayload {
    public void setSessionId(String sessionId) { vf(sessionId); }
    public void setStartTime(long startTime) { vf(startTime); }
    public void setPlayDuration(long playDuration) { s(playDuration); }
    public void setMaxProgress(long maxProgress) { m(maxProgress); }
    @Override public void setVideoInfo(VideoPlayback videoPlayback) { vf(videoPlayback); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

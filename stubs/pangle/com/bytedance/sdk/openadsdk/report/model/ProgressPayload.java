// Stand-in for the Pangle SDK's own missing internals: the preload payload (the video's URL and the
// size preloaded) under the name VideoPlayController uses; it stands in the tree as x.m.n.
package com.bytedance.sdk.openadsdk.report.model;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;

import org.json.JSONObject;

public class ProgressPayload extends com.bytedance.sdk.openadsdk.x.m.n implements ReportPayload {
    public ProgressPayload(String url, long size) { super(url, size); }
    @Override public void setVideoInfo(VideoPlayback videoPlayback) { vf(videoPlayback); }
    @Override public void fillJson(JSONObject json) { a_(json); }
}

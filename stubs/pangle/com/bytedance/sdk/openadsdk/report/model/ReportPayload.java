// Stand-in for the Pangle SDK's own missing internals: a video-event payload that carries the played
// video (written from VideoPlayController, which sets the video on NamedDuration/ProgressPayload
// through this type); its implementers hand the video to the payload base x.m.vf.
package com.bytedance.sdk.openadsdk.report.model;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;

public interface ReportPayload extends JsonStats {
    void setVideoInfo(VideoPlayback videoPlayback);
}

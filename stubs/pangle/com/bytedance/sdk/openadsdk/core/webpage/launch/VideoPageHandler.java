// Stand-in for the Pangle SDK's own missing internals: the playing video's own page for a click
// (written from its caller webpage.launch.WebPageLauncher, which tries it before its page activity).
// No video page is shown here: it never takes the click, and the landing page opens.
package com.bytedance.sdk.openadsdk.core.webpage.launch;

import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;

import java.util.Map;

public class VideoPageHandler {
    private final VideoPlaybackCallback videoController;

    public VideoPageHandler(VideoPlaybackCallback videoController) {
        this.videoController = videoController;
    }

    public boolean openWithParams(Map<String, Object> params) {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: whether an ad's video plays under the
// SDK's playback switch (written from VideoEventReporter, which marks such plays in its reports);
// the stand-in's ads carry no such switch.
package com.bytedance.sdk.openadsdk.playback;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class PlaybackChecker {
    private PlaybackChecker() {
    }

    public static boolean isPlaybackEnabled(AdModel2 adModel) {
        return false;
    }

    /** (for core.video.controller.BaseVideoController) whether an ad's video may play before its view is ready: no. */
    public static boolean canPlayDirectly(com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        return false;
    }
}

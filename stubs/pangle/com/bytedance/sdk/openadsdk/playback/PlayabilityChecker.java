// Stand-in for the Pangle SDK's own missing internals: whether an ad's video can play (written from its
// caller core.component.preload.AdPreloader): the tree's VideoPlayInfo.isPlayable (same name and
// signature: the ad's primary video is there), handed on.
package com.bytedance.sdk.openadsdk.playback;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;

public final class PlayabilityChecker {
    private PlayabilityChecker() {
    }

    public static boolean isPlayable(AdModel2 ad) {
        return VideoPlayInfo.isPlayable(ad);
    }
}

// Stand-in for the Pangle SDK's own missing internals: the playback rules of an ad (written from its
// caller core.component.preload.NativeVideoAdController): no ad hides its video's duration.
package com.bytedance.sdk.openadsdk.playback;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class PlaybackRules {
    private PlaybackRules() {
    }

    public static boolean hidesDuration(AdModel2 ad) {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: whether an ad carries a second (extra) video
// (written from its callers: no ad of this stand-in service carries one).
package com.bytedance.sdk.openadsdk.playback;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class ExtraVideoUtils {
    private ExtraVideoUtils() {
    }

    public static boolean hasExtraVideo(AdModel2 ad) {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: whether an ad's state lets its video play before its
// view is ready (written from its caller core.video.controller.BaseVideoController): no.
package com.bytedance.sdk.openadsdk.state;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

public final class AdStateChecker {
    private AdStateChecker() {
    }

    public static boolean allowsPlay(AdModel ad) {
        return false;
    }
}

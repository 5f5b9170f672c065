// Stand-in for the Pangle SDK's own missing internals: the animated-image ad helper (written from its
// caller core.component.preload.NativeVideoAdController): no ad is an animated-image ad, no config.
package com.bytedance.sdk.openadsdk.anim;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class UpieAdHelper {
    private UpieAdHelper() {
    }

    public static boolean isUpieImageAd(AdModel2 ad) {
        return false;
    }

    public static JSONObject getUpieConfig(AdModel2 ad) {
        return null;
    }
}

// Stand-in for the Pangle SDK's own missing internals (obfuscated name): the ad's video info helper as the reward
// video preloader (core.component.reward.vf.vf.vf) asks it; hands on to the named VideoPlayInfo:
// vf the video's URL, uv its cache file's name (the video's cache key).
package com.bytedance.sdk.openadsdk.core.config;

public final class hp {
    private hp() {
    }

    public static String vf(yr ad) {
        return VideoPlayInfo.getVideoUrl(ad);
    }

    public static String uv(yr ad) {
        return VideoPlayInfo.getVideoCacheKey(ad);
    }
}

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

    // (reward ad cache core.component.reward.vf.vf.s) whether the cached ad has a video: its primary video
    // (the named code's "has a video" check is VideoPlayInfo.getOrCreatePrimaryVideo(ad) == null, the named
    // reward loader's among them).
    public static com.bykv.vk.openvk.component.video.api.model.VideoInfo g(yr ad) {
        return VideoPlayInfo.getOrCreatePrimaryVideo(ad);
    }

    // (reward end card controller core.v.vf.s.v) whether the ad reports its end card's load, and the end
    // card's URL: no, none (no video info field of the tree holds them).
    public static boolean b(yr ad) {
        return false;
    }

    public static String ei(yr ad) {
        return null;
    }
}

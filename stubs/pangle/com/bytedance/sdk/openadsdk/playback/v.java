// Stand-in for the Pangle SDK's own missing internals (obfuscated name): the video cache folders by kind as the
// reward video preloader (core.component.reward.vf.vf.vf) asks them; hands on to MediaCacheManager
// (the cache provider of a kind; its folder by CacheDirProvider.vf()).
package com.bytedance.sdk.openadsdk.playback;

import com.bykv.vk.openvk.component.video.api.cache.CacheDirProvider;

public final class v {
    private v() {
    }

    public static CacheDirProvider vf(int type) {
        return MediaCacheManager.getPlayer(type);
    }

    /** The image loader's cache folder (openadsdk.v.vf): MediaCacheManager's cache path, the one of its
     * three folder paths that no other part reads (the video cache reads the root's sub path, the splash downloader
     * the auxiliary one). */
    public static String x() {
        return MediaCacheManager.getCachePath();
    }
}

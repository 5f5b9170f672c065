/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

/** Where the player keeps its video files, and whether a video is cached enough. */
/** The SDK asks the same object as a player (VideoPlayer): there is no engine behind the cache, so
 * nothing plays from it (no position, no first frame) and a load started on it fails. */
public interface CacheDirProvider extends VideoPlayer {
    void setBaseDir(String baseDir);

    String getCacheDir();

    String getPreloadDir();

    String getMediaDir();

    String getTempDir();

    void reset();

    boolean isCached(VideoInfo video);

    long getCachedSize(VideoInfo video);

    /** Whether a play request can play from the cache now: its video is cached enough. */
    default boolean tryPlay(VideoPlayback videoPlayback) {
        return videoPlayback != null && videoPlayback.getVideoInfo() != null && isCached(videoPlayback.getVideoInfo());
    }

    /** the cache folder under the reward video preloader's obfuscated name (playback.v). */
    default String vf() {
        return getCacheDir();
    }

    /** (for core.video.controller.BaseVideoController) the cached size of a play request's video. */
    default long getCachedSize(VideoPlayback videoPlayback) {
        return videoPlayback == null || videoPlayback.getVideoInfo() == null ? 0L : getCachedSize(videoPlayback.getVideoInfo());
    }
}

/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;

/** Where the player keeps its video files, and whether a video is cached enough. */
public interface CacheDirProvider {
    void setBaseDir(String baseDir);

    String getCacheDir();

    String getPreloadDir();

    String getMediaDir();

    String getTempDir();

    void reset();

    boolean isCached(VideoInfo video);

    long getCachedSize(VideoInfo video);
}

/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the read-only view of one video that the ad reports read. VideoInfo is its implementation. */
package com.bykv.vk.openvk.component.video.api.model;

public interface VideoModel {
    double getVideoDuration();

    String getVideoResolution();

    long getVideoSize();

    // for the splash video loader (SplashVideoLoader): the video's link, its file hash (its cache
    // key), the size to preload and the preload mode
    String getUrl();

    String getFileHash();

    int getPreloadSize();

    void setPreloadSize(int preloadSize);

    void setPreloadMode(int preloadMode);
}

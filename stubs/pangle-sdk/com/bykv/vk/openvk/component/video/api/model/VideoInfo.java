/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.model;

/** One video to play or preload: its key, URL, local file, sizes and preload settings. */
public class VideoInfo {
    private final String videoKey;
    private final String url;
    private final String filePath;
    private long fileSize;
    private int preloadSize;
    private int defaultPreloadSize = 512 * 1024;
    private boolean fullBuffer;
    private int preloadFlag;
    private int cacheStatus;

    public VideoInfo(String videoKey, String url, String filePath) {
        this.videoKey = videoKey;
        this.url = url;
        this.filePath = filePath;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getPreloadSize() {
        return preloadSize;
    }

    public void setPreloadSize(int preloadSize) {
        this.preloadSize = preloadSize;
    }

    public int getDefaultPreloadSize() {
        return defaultPreloadSize;
    }

    public boolean isFullBuffer() {
        return fullBuffer;
    }

    public void setFullBuffer(boolean fullBuffer) {
        this.fullBuffer = fullBuffer;
    }

    public int getPreloadFlag() {
        return preloadFlag;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }
}

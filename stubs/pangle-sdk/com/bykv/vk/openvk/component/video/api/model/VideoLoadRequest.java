/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): a request to load one
 * video into the cache, as the SDK's video cache (openadsdk.cache.VideoCacheManager) builds it; written from that caller. Its
 * folder is the save path, its file the video's cache key, its URL the video's. */
package com.bykv.vk.openvk.component.video.api.model;

public class VideoLoadRequest {
    private String savePath;
    private final VideoInfo video;

    public VideoLoadRequest(String savePath, VideoInfo video, VideoInfo source, int offset, int size) {
        this.savePath = savePath;
        this.video = video;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getDirPath() {
        return savePath;
    }

    public String getFileName() {
        return video.getCacheKey();
    }

    public String getUrl() {
        return video.getUrl();
    }
}

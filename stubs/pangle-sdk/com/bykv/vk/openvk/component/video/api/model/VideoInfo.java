/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One video to play or preload: its key, URL, local file, sizes and preload settings. */
public class VideoInfo implements VideoModel {
    private String videoKey;
    private String url;
    private String filePath;
    private int width;
    private int height;
    private String resolution;
    private double duration;
    private String coverUrl;
    private float videoScale = -1;
    private int videoStatus;
    private int playMode;
    private int codecType;
    private double videoRatio = -1;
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

    /** An empty video whose fields the ad's JSON fills in. */
    public VideoInfo() {
        this(null, null, null);
    }

    // for the SDK's video cache (openadsdk.cache.VideoCacheManager): its entry's URL and load mode
    private int mode;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public String getFileHash() {
        return videoKey;
    }

    /** The preload mode, which the preloader reads as the preload flag. */
    public void setPreloadMode(int preloadMode) {
        this.preloadFlag = preloadMode;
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

    public String getCacheKey() {
        return videoKey;
    }

    public void setCacheKey(String cacheKey) {
        this.videoKey = cacheKey;
    }

    public String getVideoUrl() {
        return url;
    }

    public void setVideoUrl(String videoUrl) {
        this.url = videoUrl;
    }

    public String getVideoPath() {
        return filePath;
    }

    public void setVideoPath(String videoPath) {
        this.filePath = videoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Width and height of the video. */
    public int[] getSize() {
        return new int[]{width, height};
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public float getVideoScale() {
        return videoScale;
    }

    public void setVideoScale(float videoScale) {
        this.videoScale = videoScale;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    // for the video event reports (VideoEventReporter): the codec, the duration in seconds; no bitrate is known
    public int getCodec() {
        return codecType;
    }

    public double getDurationSeconds() {
        return duration;
    }

    public int getBitrate() {
        return 0;
    }

    public double getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(double videoRatio) {
        this.videoRatio = videoRatio;
    }

    /** A video can be played once it has a URL and a cache key. */
    public boolean isAvailable() {
        return url != null && !url.isEmpty() && videoKey != null && !videoKey.isEmpty();
    }

    @Override
    public double getVideoDuration() {
        return duration;
    }

    @Override
    public String getVideoResolution() {
        return resolution;
    }

    @Override
    public long getVideoSize() {
        return fileSize;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("resolution", resolution);
            json.put("size", fileSize);
            json.put("duration", duration);
            json.put("cover_url", coverUrl);
            json.put("video_url", url);
            json.put("video_path", filePath);
            json.put("cache_key", videoKey);
            json.put("preload_size", preloadSize);
            json.put("play_mode", playMode);
            json.put("codec_type", codecType);
            json.put("video_ratio", videoRatio);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** (for core.component.preload.AdPreloader) the preload type = the preload mode. */
    public void setPreloadType(int preloadType) {
        setPreloadMode(preloadType);
    }
}

/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the extra (looped) video of an ad, read from the ad's JSON. */
package com.bykv.vk.openvk.component.video.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoExtraConfig {
    private String cacheKey;
    private int videoType;
    private long fileSize;
    private long startTime;
    private String videoUrl;
    private double duration;
    private double videoRatio;
    private int loopCount;

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(double videoRatio) {
        this.videoRatio = videoRatio;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cache_key", cacheKey);
            json.put("video_type", videoType);
            json.put("size", fileSize);
            json.put("start_time", startTime);
            json.put("video_url", videoUrl);
            json.put("duration", duration);
            json.put("video_ratio", videoRatio);
            json.put("loop_count", loopCount);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

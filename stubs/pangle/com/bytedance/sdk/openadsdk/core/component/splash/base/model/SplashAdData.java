// Stand-in for the Pangle SDK's own missing internals: a splash ad ready to show, from a batch of
// ads (written from its callers: the batch, whether it came from the cache, and the ad bound to
// it, by default the batch's first).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class SplashAdData {
    private final AdBatch batch;
    private final boolean fromCache;
    private AdModel2 model;

    public SplashAdData(AdBatch batch, boolean fromCache) {
        this.batch = batch;
        this.fromCache = fromCache;
        this.model = batch == null || batch.getAds().isEmpty() ? null : batch.getAds().get(0);
    }

    public AdBatch getAdBatch() {
        return batch;
    }

    public AdModel2 getAdModel() {
        return model;
    }

    public void bindModel(AdModel2 model) {
        this.model = model;
    }

    // the splash fetcher's and load controller's (written from them): timings of the server
    // request, the request id and scene, and the load info/extra a cache result hands on
    private long durationMs;
    private long eventTime;
    private long timestamp;
    private long startTime;
    private String requestId;
    private int scene;
    private Object loadInfo;
    private Object loadExtra;

    public String getAdId() { return model == null ? null : model.getAdId(); }
    public void setDurationMs(long durationMs) { this.durationMs = durationMs; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setScene(int scene) { this.scene = scene; }
    public void setLoadInfo(Object loadInfo) { this.loadInfo = loadInfo; }
    public void setLoadExtra(Object loadExtra) { this.loadExtra = loadExtra; }
}

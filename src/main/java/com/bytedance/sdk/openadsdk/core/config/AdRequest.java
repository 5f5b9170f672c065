package com.bytedance.sdk.openadsdk.core.config;

import org.json.JSONObject;

/**
 * A splash ad handed to the splash cache (SplashLoader.requestInternal): the batch it came in,
 * the ad itself and the extra block the request carried (none so far).
 */
public class AdRequest {
    private final AdBatch adBatch;
    private final AdModel2 adModel;
    private final JSONObject extra;

    public AdRequest(AdBatch adBatch, AdModel2 adModel, JSONObject extra) {
        this.adBatch = adBatch;
        this.adModel = adModel;
        this.extra = extra;
    }

    public AdBatch getAdBatch() {
        return adBatch;
    }

    public AdModel2 getAdModel() {
        return adModel;
    }

    /** What the cache stores for the ad: the ad as it came. */
    public AdModel2 getRawData() {
        return adModel;
    }

    public JSONObject getExtra() {
        return extra;
    }
}

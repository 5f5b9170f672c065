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
}

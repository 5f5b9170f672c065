/*
 * Stands for the Kuaishou ad SDK's video pre-cacher (com.kwad.components.ad.display.precache.VideoPreCacher),
 * an SDK internal not in this tree. The stand-in downloads no video: every pre-cache answers failed, so the
 * caller goes on without a cached video.
 */
package com.kwad.components.ad.display.precache;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class VideoPreCacher {
    private VideoPreCacher() {
    }

    public static void preCacheVideo(AdTemplate adTemplate, AdVideoPreCacheConfig config, PreCacheCallback callback) {
        if (callback != null) {
            callback.onCacheFailed();
        }
    }
}

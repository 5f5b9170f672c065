/*
 * Stands for the Kuaishou ad SDK's fallback strategy of the ad cache
 * (com.kwad.components.core.cache.FallbackStrategy), an SDK internal not in this tree: the request goes to
 * the ad server first; when that fails, cached ads of the placement answer it, else the error does.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;

public class FallbackStrategy implements PrefetchStrategy {

    @Override
    public void prefetch(final AdLoadRequest request) {
        DirectLoadStrategy.load(request, new CacheFillListener(request) {
            @Override
            public void onError(final int errorCode, final String errorMsg) {
                GlobalThreadPools.cacheExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        AdResultData cached = CachedAdStrategy.loadCachedResult(request);
                        if (cached != null && !cached.isAdResultDataEmpty()) {
                            AdLoadRequest.deliverResult(request, cached, true);
                        } else {
                            AdLoadRequest.deliverError(request, errorCode, errorMsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getName() {
        return "fallback";
    }
}

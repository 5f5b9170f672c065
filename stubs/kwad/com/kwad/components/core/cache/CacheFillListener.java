/*
 * Stands for the Kuaishou ad SDK's cache filler (com.kwad.components.core.cache.CacheFillListener), an SDK
 * internal not in this tree: a network answer for a request is handed to the request's listener and, when
 * the answer's placement caches ads, its ads are written to the cache (CacheStore) for later loads.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.util.List;

public class CacheFillListener implements AdLoadListener {
    private final AdLoadRequest request;

    public CacheFillListener(AdLoadRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(final AdResultData adResultData, boolean isFromCache) {
        AdLoadRequest.deliverResult(request, adResultData, isFromCache);
        if (isFromCache || adResultData == null || adResultData.isAdResultDataEmpty()) {
            return;
        }
        GlobalThreadPools.cacheExecutor().submit(new Runnable() {
            @Override
            public void run() {
                store(adResultData);
            }
        });
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AdLoadRequest.deliverError(request, errorCode, errorMsg);
    }

    static void store(AdResultData data) {
        CacheStore store = CacheStore.getInstance();
        List<AdTemplate> templates = data.getProceedTemplateList();
        if (store == null || templates == null || templates.isEmpty()) {
            return;
        }
        CacheConfig config = CacheConfig.fromTemplate(templates.get(0));
        if (config == null || !config.isEnable()) {
            return;
        }
        store.put(config);
        store.saveAll(CacheRecord.createRecords(config, data));
    }
}

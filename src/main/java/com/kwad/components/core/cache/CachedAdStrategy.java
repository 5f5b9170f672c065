/*
 * Serves an ad request from stored records and falls back to a network load when none are usable.
 * prefetch runs on the cache executor and calls loadCachedResult. It then either delivers the
 * merged cached result or calls DirectLoadStrategy.load with a CacheFillListener. loadCachedResult
 * reads the CacheStore singleton and the placement's CacheConfig on that worker thread.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CachedAdStrategy implements PrefetchStrategy {

    /**
     * First calls fetchAndTrim with the current time in seconds, the same unit as CacheRecord's
     * expireTime, and the configured cache size. Next it optionally drops records whose ads are
     * still held in WeakAdCache. Last it sorts best first and keeps at most the requested count;
     * for example, 4 records and getAdNum 2 merge the top 2 by ecpm.
     */
    @Nullable
    @WorkerThread
    public static AdResultData loadCachedResult(com.kwad.components.core.request.model.AdLoadRequest request) {
        CacheStore store = CacheStore.getInstance();
        if (store == null) {
            return null;
        }

        int needCount = request.getAdNum();
        String posKey = String.valueOf(request.getPosId());
        CacheConfig config = CacheConfig.getByPosId(request.getPosId());
        List<CacheRecord> list = store.fetchAndTrim(posKey, System.currentTimeMillis() / 1000L,
                config.getCacheSize());
        if (ConfigHelper.shouldRemoveShownCache()) {
            removeShown(list);
        }
        // The check comes after removeShown, so a list that step empties also returns null.
        if (list == null || list.size() <= 0) {
            return null;
        }

        Collections.sort(list);
        return CacheRecord.mergeToResult(list.subList(0, Math.min(list.size(), needCount)));
    }

    /**
     * Removes through the iterator so that elements can be dropped during iteration without a
     * ConcurrentModificationException.
     */
    private static void removeShown(List<CacheRecord> list) {
        if (list == null) {
            return;
        }

        Iterator<CacheRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            CacheRecord record = iterator.next();
            if (WeakAdCache.getInstance().contains(record)) {
                Logger2.d(NativeStringDecoder.decode(new byte[]{}, 96),
                        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 141)).append(record.getTemplateId())
                                .toString());
                iterator.remove();
            }
        }
    }

    @Override
    public final void prefetch(final com.kwad.components.core.request.model.AdLoadRequest request) {
        GlobalThreadPools.cacheExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                AdResultData result = CachedAdStrategy.loadCachedResult(request);
                // A null or empty merged result sends the request to the network path instead.
                if (result != null && !result.isAdResultDataEmpty()) {
                    com.kwad.components.core.request.model.AdLoadRequest.deliverResult(request, result, true);
                } else {
                    com.kwad.components.core.request.model.AdLoadRequest adRequest = request;
                    DirectLoadStrategy.load(adRequest, new CacheFillListener(adRequest));
                }
            }
        });
    }

    @Override
    public final String getName() {
        return NativeStringDecoder.decode(new byte[]{}, 105);
    }
}

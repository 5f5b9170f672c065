/*
 * Stands for the Kuaishou ad SDK's shared thread pools (com.kwad.sdk.core.threads.GlobalThreadPools), an SDK
 * internal not in this tree: one pool for short background work, one for the ad cache.
 */
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlobalThreadPools {
    private static final ExecutorService WORK = Executors.newCachedThreadPool();
    private static final ExecutorService CACHE = Executors.newSingleThreadExecutor();

    private GlobalThreadPools() {
    }

    public static ExecutorService getExecutor() {
        return WORK;
    }

    public static ExecutorService IH() {
        return WORK;
    }

    public static ExecutorService dispatchExecutor() {
        return WORK;
    }

    public static ExecutorService cacheExecutor() {
        return CACHE;
    }
}

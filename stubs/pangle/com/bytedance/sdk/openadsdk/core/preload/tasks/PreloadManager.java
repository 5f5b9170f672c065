// Stand-in for the Pangle SDK's own missing internals: the preload of ad materials that SdkSettings
// starts after a settings load (written from its callers: this stand-in has no materials to
// preload; it counts the runs).
package com.bytedance.sdk.openadsdk.core.preload.tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class PreloadManager {
    private static final AtomicInteger RUNS = new AtomicInteger();

    private PreloadManager() {
    }

    public static void preload() {
        RUNS.incrementAndGet();
    }
}

// Stand-in for the Pangle SDK's own missing internals: refreshes the cached ad slots once new settings
// arrived (written from its callers: nothing is cached under this stand-in; it counts the runs).
package com.bytedance.sdk.openadsdk.core.refresh;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefreshManager {
    private static final AtomicInteger RUNS = new AtomicInteger();

    private RefreshManager() {
    }

    public static void refresh() {
        RUNS.incrementAndGet();
    }
}

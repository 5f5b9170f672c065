// Stand-in for the Pangle SDK's own missing internals: when the last ad was shown, as the ad requests
// report it (written from its callers: no ad timing recorded yet reads 0).
package com.bytedance.sdk.openadsdk.core;

public final class AdTimingStore {
    private static volatile long adTiming;

    private AdTimingStore() {
    }

    public static long getAdTiming() {
        return adTiming;
    }
}

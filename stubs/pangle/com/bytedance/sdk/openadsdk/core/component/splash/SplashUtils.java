// Stand-in for the Pangle SDK's own missing internals: the splash cache's checks and marks around a
// fetched batch (SplashLoader). A batch is usable when it holds an ad; the stand-in keeps no load
// marks and sends no load reports.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class SplashUtils {
    private SplashUtils() {
    }

    public static boolean isValid(AdBatch batch) {
        return batch != null && batch.getAds() != null && !batch.getAds().isEmpty();
    }

    public static void markLoaded(AdBatch batch) {
    }

    public static void reportResult(long startElapsed, boolean fromCache, boolean success, AdModel2 ad, int code,
                                    String message) {
    }
}

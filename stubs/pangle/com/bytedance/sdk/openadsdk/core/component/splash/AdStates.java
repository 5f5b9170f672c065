// Stand-in for the Pangle SDK's own missing internals: which splash cache slot an ad goes to
// (SplashCacheController; 0: none). The stand-in's ads all go to slot 1.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.core.config.AdRequest;

public final class AdStates {
    private AdStates() {
    }

    public static int getCacheIndex(AdRequest request) {
        return request == null || request.getAdModel() == null ? 0 : 1;
    }
}

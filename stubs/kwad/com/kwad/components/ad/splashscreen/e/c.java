/*
 * Stands for the Kuaishou ad SDK's splash layout lookups (obfuscated com.kwad.components.ad.splashscreen.e.c), an SDK
 * internal not in this tree: z(adInfo) whether the skip button stands at the top right, as the skip button's
 * presenter sizes its tap area from the right only for skip button position 0.
 */
package com.kwad.components.ad.splashscreen.e;

import com.kwad.sdk.core.response.model.AdInfo;

public final class c {
    private c() {
    }

    public static boolean z(AdInfo adInfo) {
        return adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipButtonPosition == 0;
    }
}

/*
 * Stands for the Kuaishou ad SDK's splash settings lookups (obfuscated com.kwad.components.ad.splashscreen.h), an SDK
 * internal not in this tree: n(adInfo) whether the splash shows its full-screen action bar (its splash info's
 * click button switch).
 */
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public final class h {
    private h() {
    }

    public static boolean n(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.splashShowClickButtonSwitch == 1;
    }
}

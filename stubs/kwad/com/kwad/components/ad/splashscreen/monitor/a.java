/*
 * Stands for the Kuaishou ad SDK's splash monitor (obfuscated com.kwad.components.ad.splashscreen.monitor.a), an SDK
 * internal not in this tree: ah(adTemplate), a tap on the skip button, is written to the SDK log only.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class a {
    private static final a INSTANCE = new a();

    public static a lm() {
        return INSTANCE;
    }

    public void ah(AdTemplate adTemplate) {
        Logger2.d("SplashMonitor", "skip " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

/*
 * Stands for the Kuaishou ad SDK's splash ad lookups (obfuscated com.kwad.sdk.core.response.b.d), an SDK internal not
 * in this tree: ea(t) whether the ad's whole screen takes clicks (its splash info's full-screen click switch).
 */
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class d {
    private d() {
    }

    public static boolean ea(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        return adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }
}

/*
 * Stands for the Kuaishou ad SDK's ad text helpers (com.kwad.sdk.core.response.adinfo.AdTextUtils), an SDK internal
 * not in this tree: the call button's text is the ad's action description.
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTextUtils {
    private AdTextUtils() {
    }

    public static String getCallButtonText(AdTemplate adTemplate) {
        return AdInfoUtils.getAdActionDescription(AdTemplateUtils.getAdInfo(adTemplate));
    }
}

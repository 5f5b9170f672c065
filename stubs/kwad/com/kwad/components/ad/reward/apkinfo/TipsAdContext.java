/*
 * Stands for the Kuaishou ad SDK's data of a reward-screen page (com.kwad.components.ad.reward.apkinfo
 * TipsAdContext), an SDK internal not in this tree: the ad the page shows.
 */
package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class TipsAdContext {
    private final AdTemplate adTemplate;

    public TipsAdContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}

/*
 * Stands for the Kuaishou ad SDK's scene-loaded ad item (named com.kwad.components.core.loader.SplashSkipPresenter
 * by SceneAdLoader), an SDK internal not in this tree: one loaded ad template and the kind of load
 * (SplashBasePresenter.DEFAULT or AGGREGATION) it came from.
 */
package com.kwad.components.core.loader;

import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashSkipPresenter {
    private final AdTemplate adTemplate;
    private final int type;

    public SplashSkipPresenter(AdTemplate adTemplate, int type) {
        this.adTemplate = adTemplate;
        this.type = type;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public int getType() {
        return type;
    }
}

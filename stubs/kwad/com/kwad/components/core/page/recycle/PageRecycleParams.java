/*
 * Stands for the Kuaishou ad SDK's landing page state (com.kwad.components.core.page.recycle.PageRecycleParams),
 * an SDK internal not in this tree: the ad whose page is shown.
 */
package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PageRecycleParams {
    public AdTemplate adTemplate;
}

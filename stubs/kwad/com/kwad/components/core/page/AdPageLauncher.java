/*
 * Stands for the Kuaishou ad SDK's ad detail page opener (com.kwad.components.core.page.AdPageLauncher), an SDK
 * internal not in this tree: hands on to AdWebViewActivityProxy.
 */
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdPageLauncher {
    private AdPageLauncher() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
        AdWebViewActivityProxy.launch(context, adTemplate);
    }
}

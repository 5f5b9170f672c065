/*
 * Stands for the Kuaishou ad SDK's download ad landing page (com.kwad.components.core.page.DownloadLandPageActivity),
 * an SDK internal not in this tree: the stand-in opens the ad's page in the SDK's landing page screen.
 */
package com.kwad.components.core.page;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class DownloadLandPageActivity {
    private DownloadLandPageActivity() {
    }

    public static void launch(Activity activity, AdTemplate adTemplate, boolean fromPlayable) {
        AdWebViewActivityProxy.launch(activity, adTemplate);
    }
}

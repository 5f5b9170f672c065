/*
 * Stands for the Kuaishou ad SDK's interstitial event reports (com.kwad.components.ad.interstitial.report.InterstitialReporter),
 * an SDK internal not in this tree. There is no report server here: the events go to the SDK log.
 */
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();
    private static final String TAG = "InterstitialReporter";

    private InterstitialReporter() {
    }

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportPreloadStart(AdTemplate adTemplate) {
        Logger2.d(TAG, "preload start " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public void reportClick(AdTemplate adTemplate, long clickType, int position) {
        Logger2.d(TAG, "click " + clickType + " " + position + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public void reportViewState(AdTemplate adTemplate, int viewState) {
        Logger2.d(TAG, "view state " + viewState + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public void reportPreloadFailed(AdTemplate adTemplate, String message) {
        Logger2.d(TAG, "preload failed " + (adTemplate == null ? 0 : adTemplate.posId) + ": " + message);
    }
}

/*
 * Stands for the Kuaishou ad SDK's interstitial frequency rules (com.kwad.components.ad.interstitial.frequency.FrequencyHelper),
 * an SDK internal not in this tree: with no server rules, the ad stays after a click.
 */
package com.kwad.components.ad.interstitial.frequency;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class FrequencyHelper {
    private FrequencyHelper() {
    }

    public static boolean shouldDismissAfterClick(AdTemplate adTemplate) {
        return false;
    }
}

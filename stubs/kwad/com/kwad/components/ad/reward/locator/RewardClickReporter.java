/*
 * Stands for the Kuaishou ad SDK's reward screen click report (com.kwad.components.ad.reward.locator.RewardClickReporter),
 * an SDK internal not in this tree: the stand-in writes the click to the SDK log only (no log server).
 */
package com.kwad.components.ad.reward.locator;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardClickReporter {
    private RewardClickReporter() {
    }

    public static void reportClick(AdTemplate adTemplate, String area, String element, AdLogBuilder builder, JSONObject extData) {
        Logger2.d("RewardClickReporter", "click " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

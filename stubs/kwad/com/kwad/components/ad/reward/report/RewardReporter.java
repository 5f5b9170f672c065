/*
 * Stands for the Kuaishou ad SDK's reward screen report (com.kwad.components.ad.reward.report.RewardReporter), an SDK
 * internal not in this tree: a click report, written to the SDK log only (no log server).
 */
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardReporter {
    private RewardReporter() {
    }

    public static void reportClick(AdTemplate adTemplate, String area, String element, AdLogBuilder builder, JSONObject reportExt) {
        Logger2.d("RewardReporter", "click " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

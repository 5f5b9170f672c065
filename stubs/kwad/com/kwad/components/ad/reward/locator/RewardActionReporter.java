/*
 * Stands for the Kuaishou ad SDK's reward action report (com.kwad.components.ad.reward.locator.RewardActionReporter),
 * an SDK internal not in this tree: like the stand-in AdLog, it reaches no log server and writes to the SDK log only.
 */
package com.kwad.components.ad.reward.locator;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardActionReporter {
    private RewardActionReporter() {
    }

    public static void reportAction(boolean isComplete, AdTemplate adTemplate, org.json.JSONObject extra,
            AdLogBuilder adLogBuilder) {
        com.kwad.sdk.core.log.Logger2.d("RewardActionReporter",
                "action complete=" + isComplete + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

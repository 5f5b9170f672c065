/*
 * Stands for the Kuaishou ad SDK's reward screen monitor (com.kwad.components.ad.reward.monitor.RewardMonitor), an SDK
 * internal not in this tree: the stand-in writes a card's render failure to the SDK log only (no log server).
 */
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private RewardMonitor() {
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        Logger2.d("RewardMonitor", "tk render failed " + reason + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

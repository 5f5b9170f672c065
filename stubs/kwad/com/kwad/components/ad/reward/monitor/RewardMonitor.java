/*
 * Stands for the Kuaishou ad SDK's reward screen monitor (com.kwad.components.ad.reward.monitor.RewardMonitor), an SDK
 * internal not in this tree: the stand-in writes a card's render failure and a page's load stages to the SDK log only
 * (no log server).
 */
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private RewardMonitor() {
    }

    public static void reportStage(int scene, String stage) {
        Logger2.d("RewardMonitor", "stage " + scene + " " + stage);
    }

    public static void reportStageWithUrl(AdTemplate adTemplate, int scene, String stage, String url) {
        Logger2.d("RewardMonitor", "stage " + scene + " " + stage + " " + url);
    }

    public static void reportStageCost(int scene, String stage, String url, long costMs) {
        Logger2.d("RewardMonitor", "stage " + scene + " " + stage + " " + costMs + " ms");
    }

    public static void reportStageError(AdTemplate adTemplate, int scene, String stage, String url, long costMs, int errorType) {
        Logger2.d("RewardMonitor", "stage error " + scene + " " + stage + " " + errorType);
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        Logger2.d("RewardMonitor", "tk render failed " + reason + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportPlayEndShow(AdTemplate adTemplate, int scene, String stage, String url, long costMs, int type) {
        Logger2.d("RewardMonitor", "play end show " + scene + " " + stage + " " + costMs);
    }
}

/*
 * Stands for the Kuaishou ad SDK's jump report (com.kwad.components.ad.reward.report.JumpReporter), an SDK internal
 * not in this tree: the stand-in writes the report to the SDK log only (no log server).
 */
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class JumpReporter {
    private JumpReporter() {
    }

    public static void reportJump(AdTemplate adTemplate, String kind, String target, AdLogBuilder builder, Object extra) {
        Logger2.d("JumpReporter", "jump " + kind + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

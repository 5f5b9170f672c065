/*
 * Stands for the Kuaishou ad SDK's click track report (com.kwad.sdk.core.adlog.AdTrackLog), an SDK internal not in
 * this tree: written to the SDK log only (no log server).
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.CardUtils;

public final class AdTrackLog {
    private AdTrackLog() {
    }

    public static void reportClick(AdTemplate adTemplate, int clickItem, CardUtils.CardInfo cardInfo) {
        Logger2.d("AdTrackLog", "click " + clickItem + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

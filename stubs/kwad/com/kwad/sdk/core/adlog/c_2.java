/*
 * Stands for the Kuaishou ad SDK's ad log reports under the obfuscated name that the splash skip button calls
 * (com.kwad.sdk.core.adlog.c_2), an SDK internal not in this tree: an action by its kind is AdLog.reportAction; an
 * action with its log builder (c.b) is written to the SDK log only (no log server).
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class c_2 {
    private c_2() {
    }

    public static void b(AdTemplate adTemplate, int actionType, JSONObject extra) {
        AdLog.reportAction(adTemplate, actionType, extra);
    }

    public static void b(AdTemplate adTemplate, com.kwad.sdk.core.adlog.c.b builder, JSONObject extra) {
        Logger2.d("AdLog", "action " + builder + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }
}

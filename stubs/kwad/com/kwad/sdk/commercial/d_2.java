/*
 * Stands for the Kuaishou ad SDK's obfuscated commercial report helpers (com.kwad.sdk.commercial.d_2), an
 * SDK internal not in this tree: the business type of an ad style or template, and the error code
 * reported for an event. The stand-in has no table of ad styles: every style is DEFAULT.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public final class d_2 {
    private d_2() {
    }

    public static BusinessType ca(int adStyle) {
        return BusinessType.DEFAULT;
    }

    public static BusinessType be(AdTemplate adTemplate) {
        return ca(adTemplate == null ? 0 : adTemplate.adStyle);
    }

    public static int cb(int eventName) {
        return eventName;
    }
}

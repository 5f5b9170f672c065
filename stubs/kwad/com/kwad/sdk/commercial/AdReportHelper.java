/*
 * Stands for the Kuaishou ad SDK's commercial report helpers (com.kwad.sdk.commercial.AdReportHelper), an SDK
 * internal not in this tree: the business type of a template or an ad style (as d_2).
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public final class AdReportHelper {
    private AdReportHelper() {
    }

    public static BusinessType getBusinessType(AdTemplate adTemplate) {
        return d_2.be(adTemplate);
    }

    public static BusinessType getBusinessTypeByAdStyle(int adStyle) {
        return d_2.ca(adStyle);
    }

    /** The business type of a template, under the name the ad log reporters use. */
    public static BusinessType fromTemplate(AdTemplate adTemplate) {
        return getBusinessType(adTemplate);
    }

    public static BusinessType buildAdInfo(AdTemplate adTemplate) {
        return getBusinessType(adTemplate);
    }
}

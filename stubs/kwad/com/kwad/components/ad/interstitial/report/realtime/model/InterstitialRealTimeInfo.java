/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (InterstitialRealTimeInfoParser); a commercial log info
 * (the ad's ids and error come from CommercialInfo).
 */
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.c.CommercialInfo {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public InterstitialRealTimeInfo setRenderType(long renderType) {
        this.renderType = renderType;
        return this;
    }

    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
        return this;
    }
}

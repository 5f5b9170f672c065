/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (InterstitialRealTimeInfoParser).
 */
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}

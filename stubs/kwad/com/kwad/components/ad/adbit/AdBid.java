/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.adbit.AdBid (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdBidParser).
 */
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}

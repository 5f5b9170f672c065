/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.internal.api.AdLabelImpl (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLabelParser).
 */
package com.kwad.sdk.internal.api;

public class AdLabelImpl extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}

/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdPosInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdPosInfoJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class AdPosInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long posId;
    public int adNum;
    public boolean enabled;
    public long timeout;
    public int adStyle;
    public int maxCount;
}

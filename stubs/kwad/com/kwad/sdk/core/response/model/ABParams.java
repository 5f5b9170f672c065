/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.ABParams (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ABParamsParser).
 */
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}

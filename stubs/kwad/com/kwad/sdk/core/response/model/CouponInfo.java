/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.CouponInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CouponInfoConverter).
 */
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}

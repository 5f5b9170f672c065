/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdProductInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ProductInfoParser, SpikeInfoParser).
 */
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String volume;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}

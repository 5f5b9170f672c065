/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (LiveShopItemJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}

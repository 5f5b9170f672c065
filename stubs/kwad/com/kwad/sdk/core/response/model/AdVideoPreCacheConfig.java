/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdVideoPreCacheConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdVideoPreCacheConfigParser).
 */
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}

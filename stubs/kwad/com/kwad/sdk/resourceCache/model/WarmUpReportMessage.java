/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.resourceCache.model.WarmUpReportMessage (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WarmUpReportJsonParser).
 */
package com.kwad.sdk.resourceCache.model;

public class WarmUpReportMessage extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}

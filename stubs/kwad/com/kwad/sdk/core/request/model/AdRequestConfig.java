/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.request.model.AdRequestConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdRequestJsonParser2).
 */
package com.kwad.sdk.core.request.model;

public class AdRequestConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTimeMs;
}

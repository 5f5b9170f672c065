/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.network.NetworkRecord (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (UrlInfoParser).
 */
package com.kwad.sdk.core.network;

public class NetworkRecord extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public int requestType;
}

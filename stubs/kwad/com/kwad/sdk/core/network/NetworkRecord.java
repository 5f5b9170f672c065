/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.network.NetworkRecord (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (UrlInfoParser); a commercial info, as NetworkReporter reads it.
 */
package com.kwad.sdk.core.network;

public class NetworkRecord extends com.kwad.sdk.commercial.c.CommercialInfo {
    public String url;
    public String host;
    public int httpCode;
    public int requestType;

    public String traceId;
    public int retryFlag;
}

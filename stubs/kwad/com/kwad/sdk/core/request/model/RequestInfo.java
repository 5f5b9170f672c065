/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.request.model.RequestInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RequestInfoParser).
 */
package com.kwad.sdk.core.request.model;

public class RequestInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String requestId;
    public String sessionId;
    public int requestType;
    public int retryCount;
}

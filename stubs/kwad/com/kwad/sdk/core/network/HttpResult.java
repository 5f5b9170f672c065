/*
 * Stands for the Kuaishou ad SDK's HTTP answer (com.kwad.sdk.core.network.HttpResult), an SDK internal not in
 * this tree: the result code, the HTTP status (-1 until known), the body text and the failure, if any.
 */
package com.kwad.sdk.core.network;

public class HttpResult {
    public int code;
    public int httpCode = -1;
    public String body;
    /** The body text as the HttpURLConnection client (HttpClient) keeps it. */
    public String data;
    public Exception exception;
}

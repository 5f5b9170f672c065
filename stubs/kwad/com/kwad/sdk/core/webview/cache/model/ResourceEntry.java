/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.webview.cache.model.ResourceEntry (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebResponseParser).
 */
package com.kwad.sdk.core.webview.cache.model;

public class ResourceEntry extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    public com.kwad.sdk.core.webview.cache.model.WebResourceHeaders headers;

    /** Where the loader found the resource: the page's host and the file in the unpacked package. */
    public transient String host;
    public transient String filePath;
}

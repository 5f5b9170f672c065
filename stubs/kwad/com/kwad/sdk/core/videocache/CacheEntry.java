/*
 * Stands for the Kuaishou ad SDK's video cache record (com.kwad.sdk.core.videocache.CacheEntry), an SDK internal
 * not in this tree: a cached url with its length and mime type.
 */
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public final String url;
    public final long length;
    public final String mime;

    public CacheEntry(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}

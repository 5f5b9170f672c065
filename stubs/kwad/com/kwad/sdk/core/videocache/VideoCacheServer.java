/*
 * Stands for the Kuaishou ad SDK's local video cache proxy (com.kwad.sdk.core.videocache.VideoCacheServer), an
 * SDK internal not in this tree: whether a video URL is cached, and pre-loading its first bytes.
 */
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.ProxyDownloader;

public interface VideoCacheServer {
    boolean isCached(String url);

    boolean preload(String url, int size, ProxyDownloader.DownloadResult result, Object listener);
}

/*
 * Stands for the Kuaishou ad SDK's file cache service contract (com.kwad.sdk.service.api.FileCacheService), an SDK
 * internal not in this tree, looked up in ServiceProvider: the cached file of a url, and a download into the cache.
 */
package com.kwad.sdk.service.api;

import java.io.File;

public interface FileCacheService {
    File getCachedFile(String url);

    void download(boolean force, String url, String key, String md5);
}

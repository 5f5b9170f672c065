/*
 * Part of the Kuaishou ad SDK stand-in: the FileCacheService that KsAdSDK.init puts in ServiceProvider. It keeps no
 * files and downloads nothing (no network): every url has no cached file.
 */
package com.kwad.sdk.service;

import com.kwad.sdk.service.api.FileCacheService;

import java.io.File;

public class StandInFileCacheService implements FileCacheService {
    @Override
    public File getCachedFile(String url) {
        return null;
    }

    @Override
    public void download(boolean force, String url, String key, String md5) {
    }
}

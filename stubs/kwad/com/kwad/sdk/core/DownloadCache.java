/*
 * Stands for the Kuaishou ad SDK's download record cache (com.kwad.sdk.core.DownloadCache), an SDK internal not in
 * this tree: a download's params kept under its file path or package name, and the ad of a download id.
 */
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadCache {
    private static final DownloadCache INSTANCE = new DownloadCache();
    private final ConcurrentHashMap<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, AdTemplate> templates = new ConcurrentHashMap<>();

    public static DownloadCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void putParams(String key, DownloadParams value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        return downloadId == null ? null : templates.get(downloadId);
    }
}

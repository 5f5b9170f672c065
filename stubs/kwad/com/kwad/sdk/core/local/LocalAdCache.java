/*
 * Stands for the Kuaishou ad SDK's local ad cache (com.kwad.sdk.core.local.LocalAdCache), an SDK internal not in
 * this tree: on; it keeps the ads saved under their keys in memory (no files).
 */
package com.kwad.sdk.core.local;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalAdCache {
    private static final Map<String, String> ADS = new ConcurrentHashMap<>();

    private LocalAdCache() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void save(String key, String data) {
        if (key != null && data != null) {
            ADS.put(key, data);
        }
    }
}

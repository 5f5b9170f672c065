/*
 * Stands for the Kuaishou ad SDK's video cache record store contract (com.kwad.sdk.core.videocache.storage.CacheStore),
 * an SDK internal not in this tree: a record kept under its url, and read back (null when none).
 */
package com.kwad.sdk.core.videocache.storage;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheStore {
    void save(String url, CacheEntry entry);

    CacheEntry load(String url);
}

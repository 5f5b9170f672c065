/*
 * Stands for the Kuaishou ad SDK's video pre-cache callback (com.kwad.components.ad.display.precache.PreCacheCallback),
 * an SDK internal not in this tree.
 */
package com.kwad.components.ad.display.precache;

public interface PreCacheCallback {
    void onCacheSuccess();

    void onCacheFailed();
}

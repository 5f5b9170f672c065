/*
 * Stands for the Kuaishou ad SDK's preloaded playable page (com.kwad.components.ad.cache.PlayableCache), an SDK
 * internal not in this tree: whether the page can be shown at the play end, and when its load began (ms).
 */
package com.kwad.components.ad.cache;

public class PlayableCache {
    private long loadTime = -1;

    /** No playable page loads here: never ready to show. */
    public boolean canShow() {
        return false;
    }

    public long getLoadTime() {
        return loadTime;
    }
}

// Stand-in for the Pangle SDK's own missing internals: the playable ads' preloaded ad cache
// (written from its callers). Nothing is preloaded here: no cached ads, no load time.
package com.bytedance.sdk.openadsdk.core.playable;

import com.bytedance.sdk.openadsdk.core.callback.AdListCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

public final class PlayableManager {
    private static final PlayableManager INSTANCE = new PlayableManager();

    private PlayableManager() {
    }

    public static PlayableManager getInstance() {
        return INSTANCE;
    }

    /** When the cached ads of this playable were loaded (0: never). */
    public long getLoadTime(AdModel ad) {
        return 0L;
    }

    /** Answers from the cache when it holds ads for this playable; false: nothing cached. */
    public boolean loadCachedAds(AdModel ad, AdListCallback callback) {
        return false;
    }
}

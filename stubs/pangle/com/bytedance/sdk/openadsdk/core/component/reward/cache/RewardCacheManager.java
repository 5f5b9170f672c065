// Stand-in for the Pangle SDK's own missing internals: the cache of preloaded rewarded and
// full-screen ads (written from its caller core.device2.CrashHandler, which empties it after
// repeated crashes). This stand-in preloads no such ads: there is nothing to drop.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public final class RewardCacheManager {
    private static final RewardCacheManager INSTANCE = new RewardCacheManager();

    private RewardCacheManager() {
    }

    public static RewardCacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
    }
}

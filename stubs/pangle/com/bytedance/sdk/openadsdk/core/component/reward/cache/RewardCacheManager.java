// Stand-in for the Pangle SDK's own missing internals: the cache of preloaded rewarded and
// full-screen ads (written from its caller core.device2.CrashHandler, which empties it after
// repeated crashes). The tree carries it under its obfuscated name, core.component.reward.vf.vf.s
// (a singleton that empties the reward/full-screen ad caches and their files, finds a slot's valid
// cached ad, keeps slots by key): clearCache hands on to that class's clear.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public final class RewardCacheManager {
    private static final RewardCacheManager INSTANCE = new RewardCacheManager();

    private RewardCacheManager() {
    }

    public static RewardCacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        com.bytedance.sdk.openadsdk.core.component.reward.vf.vf.s.vf().s();
    }
}

// Stand-in for the Pangle SDK's own missing internals: the ad response cache of one ad kind that
// CacheManager and the splash preloader keep (written from their callers): entries per slot
// (category), each with its encoded response, time, lifetime and tag, an enabled flag and a
// priority. It hands each call on to the SDK's own store (CacheService): CacheImpl, or the
// multi-process provider's ProviderCacheStore when the SDK runs in several processes, under the
// policy of its kind. The callers name the entry's parts differently (value/data, time/createTime,
// maxAge/updateTime, tag/rit/id): all names are given.
package com.bytedance.sdk.openadsdk.core.cache2;

import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;

import java.util.List;

public class CacheModel {
    private final CachePolicy policy;
    private final CacheService service;

    public CacheModel(int type) {
        policy = new CachePolicy(String.valueOf(type));
        service = ProcessUtils.isMultiProcess() ? new ProviderCacheStore() : new CacheImpl();
    }

    /** Reads the stored entries: the stores read on each call, nothing to load ahead. */
    public void load() {
    }

    public void put(String category, CacheEntry entry, boolean enabled, long priority) {
        service.addEntry(category, entry, enabled, priority, policy);
    }

    /** The slot's best entry saved after filterTime; the stores never answer an expired one. */
    public CacheEntry get(String category, boolean needExpired, long filterTime) {
        return service.get(category, policy, filterTime);
    }

    /** The slot's best entry whose tag (rit) is none of the given ones (those in use). */
    public CacheEntry get(String category, List<String> excludeTags) {
        return service.get(category, policy, 0, excludeTags);
    }

    /** The entry of the given tag was served: it is used up. */
    public void refresh(String category, String tag) {
        service.removeByTag(category, tag);
    }

    /** The stores have no call that marks a whole slot; nothing changes. */
    public void enable(String category) {
    }

    public void disable(String category) {
        service.disable(category);
    }

    public void updateEnabled(String category, String tag, boolean enabled) {
        service.updateEnabled(category, tag, enabled);
    }

    public void remove(String category) {
        service.remove(category);
    }

    public void removeByTag(String category, String tag) {
        service.removeByTag(category, tag);
    }

    public void clearAll() {
        service.clearAll(policy);
    }

    /** How a cache of one kind keeps its entries: its key, no count limit, best by priority. */
    public static class CachePolicy {
        /** The order a read picks the best entry by (the two stores name their orders differently). */
        public enum Order { SAVE_TIME, PRIORITY, LRU, FIFO }

        private final String key;

        public CachePolicy(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public int maxCount() {
            return Integer.MAX_VALUE;
        }

        public int getMaxCount() {
            return maxCount();
        }

        public Order sortType() {
            return Order.PRIORITY;
        }

        public Order getStrategy() {
            return sortType();
        }

        /** Entries written by another SDK version are not dropped. */
        public boolean allowExpired() {
            return false;
        }

        /** The policy holds for its own kind only. */
        public boolean isGlobal() {
            return false;
        }
    }

    public static class CacheEntry {
        /** The SDK version that stored entries carry (as CacheImpl's stored entries and SettingsStore's do). */
        private static final int SDK_VERSION = 7010;

        public final String value;
        public final String data;
        public final long time;
        public final long createTime;
        public final long maxAge;
        public final long updateTime;
        public final String tag;
        public final String rit;
        public final String id;
        public final int type = SDK_VERSION;

        public CacheEntry(String value, long time, long maxAge, String tag) {
            this.value = value;
            this.data = value;
            this.time = time;
            this.createTime = time;
            this.maxAge = maxAge;
            this.updateTime = maxAge;
            this.tag = tag;
            this.rit = tag;
            this.id = tag;
        }
    }
}

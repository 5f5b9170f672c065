// Stand-in for the Pangle SDK's own missing internals: the store behind an ad response cache
// (CacheModel), implemented by the SDK's own CacheImpl (a key-value file) and ProviderCacheStore
// (the multi-process provider's table). Written from those two implementers: they name the same
// nine calls differently; these are CacheImpl's names, which CacheModel's own calls also bear.
package com.bytedance.sdk.openadsdk.core.cache2;

import java.util.List;

public interface CacheService {
    void disable(String category);

    void addEntry(String category, CacheModel.CacheEntry entry, boolean enabled, long priority,
                  CacheModel.CachePolicy policy);

    CacheModel.CacheEntry get(String category, CacheModel.CachePolicy policy, long filterTime);

    CacheModel.CacheEntry get(String category, CacheModel.CachePolicy policy, long filterTime,
                              List<String> excludeTags);

    void remove(String category);

    void clearAll(CacheModel.CachePolicy policy);

    void removeExpired(String category, CacheModel.CachePolicy policy);

    void removeByTag(String category, String tag);

    void updateEnabled(String category, String tag, boolean enabled);
}

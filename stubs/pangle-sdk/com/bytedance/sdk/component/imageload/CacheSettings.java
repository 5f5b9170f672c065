/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

/** Which caches a load reads and fills. */
public class CacheSettings {
    private final boolean bitmapCache;
    private final boolean diskCache;
    private final boolean localCache;
    private final boolean lookupAllCaches;

    public CacheSettings(boolean bitmapCache, boolean diskCache, boolean localCache, boolean lookupAllCaches) {
        this.bitmapCache = bitmapCache;
        this.diskCache = diskCache;
        this.localCache = localCache;
        this.lookupAllCaches = lookupAllCaches;
    }

    public boolean isBitmapCacheEnabled() {
        return bitmapCache;
    }

    public boolean isDiskCacheEnabled() {
        return diskCache;
    }

    public boolean isLocalCacheEnabled() {
        return localCache;
    }

    public boolean isLookupAllCaches() {
        return lookupAllCaches;
    }
}

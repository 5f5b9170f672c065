// Stand-in for the Pangle SDK's cache settings interface (where and how much to cache), a part of
// the SDK that this tree lacks; written from its implementation cache3.CacheConfig.
package com.bytedance.sdk.component.cache;

import java.io.File;

public interface CacheSettings {
    File getDirectory();

    int getMaxCount();

    boolean hasMaxCount();

    boolean isMemoryEnabled();

    boolean isDiskEnabled();

    int getMemoryCacheSize();

    long getDiskCacheSize();

    boolean isAvailable();
}

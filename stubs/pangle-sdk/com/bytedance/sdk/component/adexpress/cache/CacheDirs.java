/* Stands for the Pangle SDK template cache's folders (com.bytedance.sdk.component.adexpress.cache.CacheDirs), the name the
 * ad SDK's own template cache uses: the same storage root as CacheStorage. */
package com.bytedance.sdk.component.adexpress.cache;

import java.io.File;

public final class CacheDirs {
    private CacheDirs() {
    }

    public static File getRootDir() {
        return CacheStorage.getRootDir();
    }
}

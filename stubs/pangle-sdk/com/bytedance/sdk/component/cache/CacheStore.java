// Stands for the Pangle SDK's store interface of component/cache (missing from the tree); written from
// its users: PrefsStore writes key-value files through save() (the file formats implement it), and
// cache/disk/DiskCacheStore implements the byte-store members. Each implementation overrides its own part.
package com.bytedance.sdk.component.cache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface CacheStore {
    default void save(Map<String, Object> map, File file) throws IOException {
        throw new UnsupportedOperationException("not a key-value file store");
    }

    default boolean contains(Object key) {
        return false;
    }

    default Object getBytes(Object key) {
        return null;
    }

    default InputStream getStream(String key) {
        return null;
    }

    default boolean put(String key, byte[] data) {
        return false;
    }

    /** Shrinks the store to the given fraction of its size limit. */
    default void trim(double ratio) {
    }
}

// Stands for the Pangle SDK's key-value file writer interface (missing from the tree); written from
// its users in component/cache (PrefsStore writes through it; the file formats implement it).
package com.bytedance.sdk.component.cache;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface CacheStore {
    void save(Map<String, Object> map, File file) throws IOException;
}

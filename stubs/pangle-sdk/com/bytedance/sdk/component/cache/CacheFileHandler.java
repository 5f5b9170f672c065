// Stands for the Pangle SDK's key-value file reader interface (missing from the tree); written from
// its users in component/cache (PrefsStore reads through it; the file formats implement it).
package com.bytedance.sdk.component.cache;

import java.io.File;
import java.util.Map;

public interface CacheFileHandler {
    Map<String, Object> load(File file);
}

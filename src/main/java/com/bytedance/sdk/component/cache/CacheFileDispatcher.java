/*
 * Picks a storage format for a cache file by its name and loads it into a key-value map, while
 * every save is written in Properties form through PropertiesCache. Loading prefers a Properties
 * file, either the given file or a non-empty sibling whose name is derived from it. Failing that,
 * it uses MapFileCache or XmlStore for a second suffix, and otherwise yields an empty map.
 */
package com.bytedance.sdk.component.cache;

import com.bytedance.sdk.component.service.codec.Codec;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.CacheFileHandler;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * 根据文件后缀分发
 */
public class CacheFileDispatcher implements CacheStore, CacheFileHandler {

    private final Codec codec;

    private final boolean encryptKeys;

    public CacheFileDispatcher(Codec codec) {
        this.codec = codec;
        // Key encoding is fixed off for every store this class creates, so only values pass
        // through the codec.
        this.encryptKeys = false;
    }

    @Override
    public Map<String, Object> load(File file) {
        Map<String, Object> map;
        if (file.getName().endsWith(NativeStringDecoder.decode(new byte[]{}, 203))) {
            map = new PropertiesCache(codec, encryptKeys).load(file);
        } else {
            // 先判断 Properties 文件是否存在
            File txtFile = new File(file.getParent(),
                    CommonUtils.appendDecoded(new byte[]{}, 185, new StringBuilder().append(file.getName())));
            // A zero-length sibling is skipped, and the original file then goes through the suffix
            // checks below.
            if (txtFile.exists() && txtFile.length() > 0) {
                map = new PropertiesCache(codec, encryptKeys).load(txtFile);
            } else if (file.getName().endsWith(StringDecodeKt.decode(new byte[]{}, 96))) {
                // 优先用 MapFileCache
                if (MapFileCache.isAvailable()) {
                    map = new MapFileCache(codec, encryptKeys).load(file);
                } else {
                    map = new XmlStore(codec, encryptKeys).load(file);
                }
            } else {
                map = new ConcurrentHashMap<>();
            }
        }
        // A failed PropertiesCache load returns null, so this result can be null as well as an
        // empty map.
        return map;
    }

    @Override
    public void save(Map<String, Object> map, File file) throws IOException {
        // Names without the Properties suffix are redirected to the derived sibling, which is the
        // file load checks first.
        if (!file.getName().endsWith(NativeStringDecoder.decode(new byte[]{}, 215))) {
            file = new File(file.getParent(),
                    CommonUtils.appendDecoded(new byte[]{}, 47, new StringBuilder().append(file.getName())));
        }
        // 文件对所有人可读
        file.setReadable(true, false);
        new PropertiesCache(codec, encryptKeys).save(map, file);
    }


}

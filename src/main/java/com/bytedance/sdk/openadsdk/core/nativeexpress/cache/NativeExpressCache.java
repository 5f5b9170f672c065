/*
 * Keeps ad cache entries in two layers: an in-memory LRU capped by entry count, backed by a table
 * reached through MultiProcessClient queries, inserts, updates and deletes. Reads check the memory
 * layer first and fall back to the table, and every row read from the table is put back into
 * memory. A separate id-to-FileIndexEntry map tracks resource directories: save and the first
 * queryAll fill it, and deleteResource uses it to remove files through AdCache. Writes and deletes
 * always touch the table and the memory cache together, so the two layers stay consistent for a
 * given id. All memory-cache access goes through one lock object.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.model.FileIndexEntry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.AdCache;
import com.bytedance.sdk.openadsdk.core.multipro.db.MultiProcessClient;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

/**
 * Process-wide singleton; obtain it through getInstance, since the constructor is private.
 */
public class NativeExpressCache {
    /**
     * Guards every get, put and remove on memoryCache so that the lookup-then-put sequences in the
     * read paths do not interleave with removals.
     */
    private final Object lock = new Object();
    /**
     * sizeOf returns 1 for every entry, so the LRU limit counts entries rather than bytes: with
     * maxSize 20, putting a 21st id evicts the least recently used one.
     */
    private final LruCache<String, AdCacheEntry> memoryCache = new LruCache<String, AdCacheEntry>(NativeExpressCache.maxSize) {
        @Override
        public int sizeOf(String key, AdCacheEntry entry) {
            return entrySize(key, entry);
        }

        public int entrySize(String key, AdCacheEntry value) {
            return 1;
        }
    };
    /**
     * Static fields are initialised before any instance exists, so memoryCache reads this value
     * when the singleton is first built; changing it later does not resize an existing cache.
     */
    public static int maxSize = 20;
    /**
     * Created lazily by save or by the first queryAll, so deleteResource must tolerate it being
     * null.
     */
    private volatile ConcurrentHashMap<String, FileIndexEntry> resourceMap;
    /**
     * Flips to true on the first queryAll call, so that only the first call fills resourceMap from
     * the table.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private static volatile NativeExpressCache instance;

    private NativeExpressCache() {
    }

    /**
     * Drops a single id from memory only; the table row and the resource files are left untouched.
     */
    private void removeFromMemory(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Cheap early exit on an empty cache, checked without taking the lock.
        if (this.memoryCache.size() <= 0) {
            return;
        }
        synchronized (this.lock) {
            this.memoryCache.remove(id);
        }
    }

    /**
     * Double-checked locking; the volatile instance field makes the fully constructed object
     * visible to threads that skip the synchronized block.
     */
    public static NativeExpressCache getInstance() {
        if (instance == null) {
            synchronized (NativeExpressCache.class) {
                if (instance == null) {
                    instance = new NativeExpressCache();
                }
            }
        }
        return instance;
    }

    /**
     * Reads every row of the table into a new list and caches each one in memory; on the first
     * call it also seeds resourceMap. Errors are logged and whatever rows were gathered so far are
     * returned, and a null cursor yields an empty list.
     */
    public List<AdCacheEntry> queryAll() {
        // The previous value is captured before setting true, so this call alone decides whether
        // to build the index; later calls see true and skip it.
        boolean isLoaded = loaded.get();
        loaded.set(true);

        List<AdCacheEntry> list = new ArrayList<>();
        Cursor cursor = MultiProcessClient.query(SdkContext.getContext(), NativeStringDecoder.decode(new byte[0], 238), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int idIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 173));
                        int creativeTypeIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 174));
                        int jsonIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 228));
                        int metaIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 198));
                        int timeIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 164));
                        // Rows are skipped when any of the five required columns is missing, while
                        // the resource column is optional and becomes null when absent.
                        if (idIdx != -1 && creativeTypeIdx != -1 && jsonIdx != -1 && timeIdx != -1 && metaIdx != -1) {
                            int resourceIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 221));
                            String resourceDir = resourceIdx != -1 ? cursor.getString(resourceIdx) : null;
                            String id = cursor.getString(idIdx);
                            String ct = cursor.getString(creativeTypeIdx);
                            String json = cursor.getString(jsonIdx);
                            String meta = cursor.getString(metaIdx);
                            Long timestamp = cursor.getLong(timeIdx);
                            AdCacheEntry entry = new AdCacheEntry()
                                    .setId(id)
                                    .setCreativeType(ct)
                                    .setJson(json)
                                    .setMeta(meta)
                                    .setResourceDir(resourceDir)
                                    .setTimestamp(timestamp);
                            list.add(entry);

                            // Every loaded row is pushed into the LRU; with more than maxSize rows
                            // only the last 20 read remain cached.
                            synchronized (this.lock) {
                                this.memoryCache.put(id, entry);
                            }

                            // The resource index is only built on the first load
                            if (!isLoaded) {
                                if (this.resourceMap == null) {
                                    this.resourceMap = new ConcurrentHashMap<>();
                                }

                                if (id != null && !this.resourceMap.contains(id)) {
                                    this.resourceMap.put(id, new FileIndexEntry(resourceDir, id, ct));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                LogUtils.log(NativeStringDecoder.decode(new byte[0], 222), NativeStringDecoder.decode(new byte[0], 199), e);
            } finally {
                // Closed in finally so the cursor is released on normal exit, early exit and
                // exception alike.
                cursor.close();
            }
        }
        return list;
    }

    public static String getTableName() {
        return new StringBuilder(StringDecodeKt.decode(new byte[0], 227)).toString();
    }

    /**
     * Returns the entry for id only if its creative type equals ct. A memory hit with a different
     * type is treated as stale: it is evicted and null is returned without consulting the table.
     * For example, if "x" is cached with type "a" and getAd("x", "b") is called, the entry is
     * removed and null is returned; a second identical call then misses memory and goes to the
     * table.
     */
    public AdCacheEntry getAd(String id, String ct) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        AdCacheEntry entry = null;
        synchronized (this.lock) {
            entry = this.memoryCache.get(id);
        }

        if (entry != null) {
            if (TextUtils.equals(ct, entry.getCreativeType())) {
                return entry;
            } else {
                removeFromMemory(id);
                return null;
            }
        }

        // Both id and ct are passed as selection arguments, so only rows matching both come back.
        Cursor cursor = MultiProcessClient.query(SdkContext.getContext(), StringDecodeKt.decode(new byte[0], 206),
                null, NativeStringDecoder.decode(new byte[0], 95), new String[]{id, ct}, null, null, null);
        if (cursor == null) {
            return null;
        }

        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            do {
                int idIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 177));
                int creativeTypeIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 97));
                int jsonIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 136));
                int metaIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 150));
                int timeIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 66));
                // A missing required column aborts with null even if earlier rows were already
                // read and cached.
                if (idIdx == -1 || creativeTypeIdx == -1 || jsonIdx == -1 || timeIdx == -1 || metaIdx == -1) {
                    return null;
                }
                int resourceDirIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 123));
                String id2 = cursor.getString(idIdx);
                String ct2 = cursor.getString(creativeTypeIdx);
                String json2 = cursor.getString(jsonIdx);
                String meta2 = cursor.getString(metaIdx);
                String resourceDir = resourceDirIdx != -1 ? cursor.getString(resourceDirIdx) : null;
                Long timestamp2 = cursor.getLong(timeIdx);
                entry = new AdCacheEntry()
                        .setId(id2)
                        .setCreativeType(ct2)
                        .setMeta(meta2)
                        .setJson(json2)
                        .setResourceDir(resourceDir)
                        .setTimestamp(timestamp2);
                // Each row is cached under the id read from the row, not the requested id.
                synchronized (this.lock) {
                    this.memoryCache.put(id2, entry);
                }
            } while (cursor.moveToNext());
            // When several rows match, the entry built from the last row is returned.
            return entry;
        } catch (Throwable e) {
            LogUtils.log(NativeStringDecoder.decode(new byte[0], 240), StringDecodeKt.decode(new byte[0], 107), e);
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks the id up in resourceMap, asks AdCache to delete its directory when one is recorded,
     * then forgets the mapping. Any exception is swallowed, so callers get no signal of failure.
     */
    public void deleteResource(String id) {
        try {
            if (this.resourceMap == null || this.resourceMap.isEmpty()) {
                return;
            }

            FileIndexEntry fileIndexEntry = this.resourceMap.get(id);
            if (fileIndexEntry == null) {
                return;
            }

            String dirName = fileIndexEntry.getResourceDir();
            if (!TextUtils.isEmpty(dirName)) {
                AdCache.getInstance().delete(dirName, id, true);
            }

            // The mapping is removed even when the directory name was empty and nothing was
            // deleted.
            this.resourceMap.remove(id);
        } catch (Throwable th) {

        }
    }

    /**
     * Upserts entry into the table, caches it in memory and, unless skipResourceMap is true,
     * replaces its resourceMap record and refreshes its files through AdCache. Null entries and
     * empty ids are ignored.
     */
    public void save(AdCacheEntry entry, boolean skipResourceMap) {
        if (entry == null) {
            return;
        }
        if (TextUtils.isEmpty(entry.getId())) {
            return;
        }

        Cursor cursor = MultiProcessClient.query(SdkContext.getContext(), StringDecodeKt.decode(new byte[0], 107),
                null, NativeStringDecoder.decode(new byte[0], 164), new String[]{entry.getId()}, null, null, null);
        // A preliminary query decides between update and insert; it also captures the row's
        // previous resource directory for cleanup below.
        boolean exists = cursor != null && cursor.getCount() > 0;

        String oldResourceDir = null;
        if (exists) {
            try {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 216));
                    oldResourceDir = cursor.getString(idx);
                }
                // The cursor is closed on both branches here, because it is not used again after
                // this block.
                cursor.close();
            } catch (Throwable e) {

            }
        } else if (cursor != null) {
            cursor.close();
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecodeKt.decode(new byte[0], 64), entry.getId());
        contentValues.put(StringDecodeKt.decode(new byte[0], 170), entry.getCreativeType());
        contentValues.put(StringDecodeKt.decode(new byte[0], 32), entry.getJson());
        contentValues.put(NativeStringDecoder.decode(new byte[0], 200), entry.getTimestamp());
        contentValues.put(NativeStringDecoder.decode(new byte[0], 213), entry.getResourceDir());
        contentValues.put(NativeStringDecoder.decode(new byte[0], 156), entry.getMeta());

        // The update is keyed by the entry id, so an existing row is overwritten in place rather
        // than duplicated.
        if (exists) {
            MultiProcessClient.update(SdkContext.getContext(), StringDecodeKt.decode(new byte[0], 123),
                    contentValues, NativeStringDecoder.decode(new byte[0], 164), new String[]{entry.getId()});
        } else {
            MultiProcessClient.insert(SdkContext.getContext(), NativeStringDecoder.decode(new byte[0], 169), contentValues);
        }

        // Memory is refreshed regardless of skipResourceMap, so a subsequent getAd with the same
        // creative type is served without a query.
        synchronized (this.lock) {
            this.memoryCache.put(entry.getId(), entry);
        }

        // With skipResourceMap true, neither resourceMap nor AdCache is touched, and the old
        // directory is left in place.
        if (skipResourceMap) {
            return;
        }

        try {
            if (this.resourceMap == null) {
                this.resourceMap = new ConcurrentHashMap<>();
            }
            FileIndexEntry fileIndexEntry = new FileIndexEntry(entry.getResourceDir(), entry.getId(), entry.getCreativeType());
            this.resourceMap.put(entry.getId(), fileIndexEntry);

            // Files under the previous directory are deleted before the new one is registered;
            // this happens even when the old and new directory names are the same.
            if (oldResourceDir != null) {
                AdCache.getInstance().delete(oldResourceDir, fileIndexEntry.getId(), true);
            }

            // Errors in this index and file step are swallowed after the table and memory writes
            // have already succeeded.
            AdCache.getInstance().update(entry.getResourceDir(), fileIndexEntry, true);
        } catch (Throwable e) {

        }
    }

    /**
     * Returns the entries whose rows match key, preferring the memory copy of each id. An empty
     * key returns null, while a null cursor or no matches returns an empty set.
     */
    public Set<AdCacheEntry> queryByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Set<AdCacheEntry> set = new HashSet<>();
        Cursor cursor = MultiProcessClient.query(SdkContext.getContext(), StringDecodeKt.decode(new byte[0], 194),
                null, NativeStringDecoder.decode(new byte[0], 187), new String[]{key}, null, null, null);
        if (cursor == null) {
            return set;
        }

        try {
            if (cursor.moveToFirst()) {
                do {
                    int idx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 223));
                    if (idx != -1) {
                        String id = cursor.getString(idx);
                        if (!TextUtils.isEmpty(id)) {
                            AdCacheEntry entry;
                            synchronized (this.lock) {
                                entry = this.memoryCache.get(id);
                            }
                            // A cached entry is returned as is, without re-reading its other
                            // columns from the row.
                            if (entry != null) {
                                set.add(entry);
                            } else {
                                // An entry is built from the row only when the column read into
                                // meta is present and non-empty; otherwise the row contributes
                                // nothing.
                                entry = new AdCacheEntry();
                                idx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 53));
                                if (idx != -1) {
                                    String meta = cursor.getString(idx);
                                    if (!TextUtils.isEmpty(meta)) {
                                        entry.setMeta(meta);
                                        entry.setId(id);
                                        // The resource directory is set to the lookup key itself
                                        // rather than read from the row.
                                        entry.setResourceDir(key);

                                        int ctIdx = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[0], 38));
                                        int jsonIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 197));
                                        int timeIdx = cursor.getColumnIndex(StringDecodeKt.decode(new byte[0], 240));
                                        if (ctIdx != -1) {
                                            entry.setCreativeType(cursor.getString(ctIdx));
                                        }

                                        if (jsonIdx != -1) {
                                            entry.setJson(cursor.getString(jsonIdx));
                                        }

                                        if (timeIdx != -1) {
                                            Long timestamp = cursor.getLong(timeIdx);
                                            entry.setTimestamp(timestamp);
                                        }

                                        // Optional columns that are absent leave their fields
                                        // unset, and the entry is still added and cached.
                                        set.add(entry);

                                        synchronized (this.lock) {
                                            this.memoryCache.put(id, entry);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            LogUtils.log(StringDecodeKt.decode(new byte[0], 85), NativeStringDecoder.decode(new byte[0], 170), e);
        } finally {
            cursor.close();
        }

        return set;
    }

    /**
     * Removes each id from memory, from the table and from resourceMap along with its files, in
     * that order. A null or empty set does nothing.
     */
    public void deleteAll(Set<String> idSet) {
        String[] ids;
        if (idSet == null || idSet.isEmpty() || (ids = (String[]) idSet.toArray(new String[idSet.size()])) == null || ids.length <= 0) {
            return;
        }

        // Each id is handled independently; a failure in deleteResource is swallowed inside it and
        // does not stop the loop.
        for (int i = 0; i < ids.length; i++) {
            removeFromMemory(ids[i]);
            MultiProcessClient.delete(SdkContext.getContext(), StringDecodeKt.decode(new byte[0], 78),
                    StringDecodeKt.decode(new byte[0], 115), new String[]{ids[i]});

            deleteResource(ids[i]);
        }
    }
}

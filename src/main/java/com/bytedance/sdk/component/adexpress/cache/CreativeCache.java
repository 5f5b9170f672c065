/*
 * Keeps creative entries in three places that are updated together: a database table holding the
 * rows, an LRU memory cache keyed by entry key with a set of keys that have been cached, and an
 * optional key-to-file-index map that mirrors the disk cache held by CacheManager. Reads that take
 * a key or a tag check memory first, then fall back to database rows and write each row back into
 * memory. saveEntry writes the row, then memory, then the disk index. removeEntries clears memory,
 * then the row, then the disk file. Every LruCache access is guarded by the one shared lock
 * object.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.storage.manager.CacheManager;
import com.bytedance.sdk.component.adexpress.model.CreativeEntry;
import com.bytedance.sdk.component.adexpress.model.FileIndexEntry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

public class CreativeCache {

  /**
   * Each entry counts as size 1 (see entrySize), so the capacity is a number of entries, 2000 by
   * default. Past that, the least recently used entries are evicted.
   */
  private LruCache<String, CreativeEntry> memCache;
  /**
   * Keys are added on every memory put, and nothing in this class removes them. The set can
   * therefore still hold keys that memCache has evicted or removed.
   */
  private Set<String> cachedKeys;
  /**
   * Set to true by the first getAll call. Later calls read true and skip filling diskIndex.
   */
  private AtomicBoolean loading = new AtomicBoolean(false);
  /**
   * Read only when the singleton is constructed, so changing it later does not resize an existing
   * memCache.
   */
  public static int maxCacheSize = 2000;
  private static volatile CreativeCache instance;
  /**
   * Created lazily by getAll or saveEntry, and only when a disk cache exists. While it is null or
   * empty, removeEntry treats the key as having nothing on disk.
   */
  private volatile ConcurrentHashMap<String, FileIndexEntry> diskIndex;
  private final Object lock = new Object();

  private CreativeCache() {
    // LruCache counts size per entry through sizeOf, which here delegates to entrySize.
    memCache = new LruCache<String, CreativeEntry>(maxCacheSize) {
      @Override
      protected int sizeOf(String key, CreativeEntry value) {
        return entrySize(key, value);
      }

      protected int entrySize(String key,
                              CreativeEntry value) {
        return 1;
      }
    };
    cachedKeys = Collections.synchronizedSet(new HashSet<>());
  }

  /**
   * Skips taking the lock when the cache is empty. The size check itself runs outside the lock.
   */
  private void removeFromMemory(String id) {
    if (TextUtils.isEmpty(id)) {
      return;
    }
    if (memCache != null && memCache.size() > 0) {
      synchronized (lock) {
        memCache.remove(id);
      }
    }
  }


  /**
   * Double-checked locking: the instance field is volatile, so a thread that sees it non-null also
   * sees a fully constructed cache.
   */
  public static CreativeCache getInstance() {
    if (instance == null) {
      synchronized (CreativeCache.class) {
        if (instance == null) {
          instance = new CreativeCache();
        }
      }
    }
    return instance;
  }

  /**
   * Deletes the disk file under the tag recorded in diskIndex, then drops the index entry. A key
   * absent from the index leaves disk untouched. Failures are swallowed, so a loop in
   * removeEntries carries on with later keys.
   */
  public void removeEntry(String key) {
    try {
      if (diskIndex == null || diskIndex.isEmpty()) {
        return;
      }
      FileIndexEntry fileIndexEntry = diskIndex.get(key);
      if (fileIndexEntry == null)
        return;
      String tag = fileIndexEntry.tag();
      //删除本地缓存文件
      if (!TextUtils.isEmpty(tag) &&
              CacheManager.getInstance().getDiskCache() != null) {
        CacheManager.getInstance().getDiskCache().delete(tag, key);
      }
      // Runs even when the tag is empty or no disk cache is present, so the index stops referring
      // to the key in every case that reaches here.
      diskIndex.remove(key);
    } catch (Throwable ignore) {
    }
  }

  /**
   * Returns null, not an empty set, for an empty tag or a missing database. Otherwise the set is
   * empty when no rows match, and a failure partway through keeps the entries already read.
   */
  public Set<CreativeEntry> queryByTag(final String tag) {
    Set<CreativeEntry> entries = null;
    if (TextUtils.isEmpty(tag) ||
            CacheManager.getInstance().getDatabase() == null) {
      return entries;
    }
    entries = new HashSet<>();
    Cursor cursor = CacheManager.getInstance().getDatabase().query(StringDecodeKt.decodeString(new byte[]{},104), null,
            NativeStringDecoder.decodeString(new byte[]{},59),
            new String[]{tag}, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          do {
            String key = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},175)));
            CreativeEntry creativeEntry = null;
            // Rows with an empty key are neither returned nor cached.
            if (!TextUtils.isEmpty(key)) {
              synchronized (lock) {
                creativeEntry = memCache.get(key);
              }
              // A memory hit is used as is, so column values changed since it was cached are not
              // reread. In a do-while, continue jumps to the moveToNext test, so the loop still
              // advances.
              if (creativeEntry != null) {
                entries.add(creativeEntry);
                continue;
              }
              String md5 = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},249)));
              String url = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},142)));
              String data = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},80)));
              String version = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},19)));
              // getLong returns a primitive that is boxed into Long here.
              Long updateTime = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},3)));
              CreativeEntry newEntry = new CreativeEntry().tag(tag).key(key).md5(md5).url(url).data(data).version(version).updateTime(updateTime);
              entries.add(newEntry);
              synchronized (lock) {
                memCache.put(key, newEntry);
              }
              cachedKeys.add(key);
            }
          } while (cursor.moveToNext());
        }
      } catch (Exception ignore) {

      } finally {
        cursor.close();
      }
    }
    return entries;
  }

  public static String getTableName() {
    StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{},224));
    return sb.toString();
  }

  /**
   * The argument itself is the memory key. On a miss, every row matching the query is cached under
   * its own key column. An empty key or a missing database returns null before memory is
   * consulted.
   */
  public CreativeEntry getEntry(String key) {
    if (TextUtils.isEmpty(key)
            || CacheManager.getInstance().getDatabase() == null) {
      return null;
    }
    CreativeEntry cachedEntry = null;
    synchronized (lock) {
      cachedEntry = memCache.get(String.valueOf(key));
    }
    if (cachedEntry != null) {
      return cachedEntry;
    }
    // The query may yield a null cursor, so both the loop and the finally block check for null.
    Cursor cursor = CacheManager.getInstance().getDatabase().query(NativeStringDecoder.decodeString(new byte[]{},118),
            null,
            StringDecodeKt.decodeString(new byte[]{},223),
            new String[]{key}, null, null, null);
    // 遍历所有行并写入缓存，返回最后一行
    CreativeEntry result = null;
    try {
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            String tag = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},45)));
            String rowKey = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},114)));
            String md5 = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},68)));
            String url = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},17)));
            String data = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},148)));
            String version = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},64)));
            Long updateTime = cursor.getLong(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},235)));
            CreativeEntry newEntry = new CreativeEntry().tag(tag).key(rowKey).md5(md5).url(url).data(data).version(version).updateTime(updateTime);
            synchronized (lock) {
              memCache.put(rowKey, newEntry);
            }
            cachedKeys.add(rowKey);
            result = newEntry;
          } while (cursor.moveToNext());
        }
      }
    } catch (Throwable throwable) {
      LogUtils.e(NativeStringDecoder.decodeString(new byte[]{},23), NativeStringDecoder.decodeString(new byte[]{},248), throwable);
      // Any failure returns null even though rows read before it stay in memCache.
      result = null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * 查询所有的CreativeEntry 将memCache预填充
   */
  public List<CreativeEntry> getAll() {
    if (CacheManager.getInstance().getDatabase() == null)
      return null;
    // The old flag value is read before it is set, so only a call that saw false (the first)
    // builds diskIndex entries. Every call still fills memCache.
    boolean isLoading = loading.get();
    loading.set(true);
    List<CreativeEntry> list = new ArrayList<>();
    Cursor cursor = CacheManager.getInstance().getDatabase().query(
            StringDecodeKt.decodeString(new byte[]{},153),
            null, null,
            null, null, null, null);
    if (cursor != null) {
      try {
        // A new cursor sits before its first row, so moveToNext both starts and advances the loop.
        // An empty table gives an empty list.
        while (cursor.moveToNext()) {
          String tag = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},43)));
          String key = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},240)));
          String md5 = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},119)));
          String url = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{},60)));
          String data = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},252)));
          String version = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},54)));
          Long updateTime = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},116)));
          list.add(new CreativeEntry().tag(tag).key(key).md5(md5).url(url).data(data).version(version).updateTime(updateTime));
          synchronized (lock) {
            // Caches the entry just appended to the list, so the list and memCache share the same
            // object.
            memCache.put(key, list.get(list.size() - 1));
          }
          cachedKeys.add(key);
          if (isLoading) {
            continue;
          }
          if (CacheManager.getInstance().getDiskCache() != null) {
            if (diskIndex == null) {
              diskIndex = new ConcurrentHashMap<>();
            }
            // Existing index entries, such as those added by saveEntry, are kept, not overwritten.
            // Rows with a null key are skipped here but are still cached and listed.
            if (key != null && !diskIndex.containsKey(key)) {
              diskIndex.put(key, new FileIndexEntry(tag, key, md5));
            }
          }
        }
      } catch (Throwable e) {
        // An error ends the scan, and the list returned keeps the rows read before it.
        LogUtils.e(NativeStringDecoder.decodeString(new byte[]{},145), StringDecodeKt.decodeString(new byte[]{},93), e);
      } finally {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * Upserts by key. It looks up the existing row to choose between update and insert, and
   * remembers that row's tag. When inconformityTtl is true, it stops after the database and
   * memory, leaving diskIndex and disk files alone.
   */
  public void saveEntry(CreativeEntry entry, boolean inconformityTtl) {
    if (entry == null || CacheManager.getInstance().getDatabase() == null) {
      return;
    }
    if (TextUtils.isEmpty(entry.key())) {
      return;
    }
    Cursor cursor = CacheManager.getInstance().getDatabase().query(
            NativeStringDecoder.decodeString(new byte[]{},166), null,
            StringDecodeKt.decodeString(new byte[]{},42),
            new String[]{entry.key()}, null, null, null);
    // Existence is taken from the row count before the cursor is closed below.
    boolean isExists = cursor != null && cursor.getCount() > 0;
    String oldTag = null;
    try {
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          // Only the first matching row's tag is kept as oldTag.
          oldTag = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},137)));
        }
        cursor.close();
      }
    } catch (Throwable ignored) {
    }
    ContentValues cv = new ContentValues();
    cv.put(StringDecodeKt.decodeString(new byte[]{},233), entry.tag());
    cv.put(NativeStringDecoder.decodeString(new byte[]{},53), entry.key());
    cv.put(NativeStringDecoder.decodeString(new byte[]{},118), entry.md5());
    cv.put(NativeStringDecoder.decodeString(new byte[]{},180), entry.url());
    cv.put(StringDecodeKt.decodeString(new byte[]{},156), entry.data());
    cv.put(NativeStringDecoder.decodeString(new byte[]{},172), entry.version());
    cv.put(StringDecodeKt.decodeString(new byte[]{},252), entry.updateTime());
    if (isExists) {
      CacheManager.getInstance().getDatabase().update(NativeStringDecoder.decodeString(new byte[]{},23), cv,
              NativeStringDecoder.decodeString(new byte[]{},238), new String[]{entry.key()});
    } else {
      CacheManager.getInstance().getDatabase().insert(StringDecodeKt.decodeString(new byte[]{},236), cv);
    }
    // The caller's entry object is cached directly, replacing any earlier entry for the key.
    synchronized (lock) {
      memCache.put(entry.key(), entry);
    }
    cachedKeys.add(entry.key());
    if (inconformityTtl)
      return;
    try {
      //添加到diskCache至内存
      if (CacheManager.getInstance().getDiskCache() != null) {
        if (diskIndex == null) {
          diskIndex = new ConcurrentHashMap<>();
        }
        FileIndexEntry fileIndexEntry = new FileIndexEntry(entry.tag(), entry.key(), entry.md5());
        diskIndex.put(entry.key(), fileIndexEntry);
        // The file under the old tag is deleted before the disk cache is updated under the new
        // tag. When the two tags are equal, the same tag is deleted first and then updated.
        if (oldTag != null) {
          //删除旧文件
          CacheManager.getInstance().getDiskCache().delete(oldTag, fileIndexEntry.key());
        }
        //同步diskCache
        CacheManager.getInstance().getDiskCache().update(entry.tag(), fileIndexEntry);
      }
    } catch (Throwable ignore) {
    }
  }


  /**
   * For each key, removes memory first, then the database row, then the disk file and index entry
   * through removeEntry. A missing database returns before anything is removed.
   */
  public void removeEntries(Set<String> keys) {
    if (keys == null || keys.isEmpty() || CacheManager.getInstance().getDatabase() == null) {
      return;
    }
    // Copies the keys into an array so the loop does not iterate the caller's set while removing.
    String[] args = keys.toArray(new String[keys.size()]);
    if (args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        removeFromMemory(args[i]);
        CacheManager.getInstance().getDatabase().delete(NativeStringDecoder.decodeString(new byte[]{},36), StringDecodeKt.decodeString(new byte[]{},233), new String[]{args[i]});
        removeEntry(args[i]);
      }
    }
  }
}

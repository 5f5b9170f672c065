/* Stands for a part of the Pangle SDK's template/material cache (com.bytedance.sdk.component.adexpress) that its carried CreativeCache calls; written from that caller. */
package com.bytedance.sdk.component.adexpress.storage.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.sdk.component.adexpress.model.FileIndexEntry;

/** The cache's storage as the host sets it: its table store and its disk file cache (none until set). */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private volatile Database database;
    private volatile DiskCache diskCache;

    /** Files of the disk cache by tag and key. */
    public interface DiskCache {
        void delete(String tag, String key);

        void update(String tag, FileIndexEntry entry);
    }

    /** The cache's table store (an SQLite database in the host). */
    public interface Database {
        Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy);

        long insert(String table, ContentValues values);

        int update(String table, ContentValues values, String where, String[] args);

        int delete(String table, String where, String[] args);
    }

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Database getDatabase() {
        return database;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public void setDiskCache(DiskCache diskCache) {
        this.diskCache = diskCache;
    }
}

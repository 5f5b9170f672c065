/*
 * Declares a Room database, schema version 2, with one entity table and one DAO accessor.
 */
package com.syderix.otut;

import app.cache.dao.KvDao;
import app.cache.dao.KvRecord;

@androidx.room.Database(entities = {
        KvRecord.class,
}, exportSchema = false, version = 2)
public abstract class KvDatabase extends androidx.room.RoomDatabase {
    public abstract KvDao kvDao();
}

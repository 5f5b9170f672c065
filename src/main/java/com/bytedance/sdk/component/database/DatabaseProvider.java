/*
 * Gives DatabaseHelper and the event store their table names and one shared writable database,
 * reached through the INSTANCE singleton. The fallback and legacy names are always null.
 */
package com.bytedance.sdk.component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.event.api.EventProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class DatabaseProvider implements EventProvider {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
    /**
     * volatile so that the double-checked locking in getDatabase safely publishes the opened
     * database to other threads.
     */
    private volatile SQLiteDatabase database;

    @Override
    public String getEventTableName() {
        return StringDecodeKt.decodeString(new byte[]{}, 77);
    }

    @Override
    public String getRecordTableName() {
        return StringDecodeKt.decodeString(new byte[]{}, 120);
    }

    @Override
    public String getSessionTableName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 78);
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // The first caller builds a DatabaseHelper with this provider and opens a writable
        // database under the lock. Later calls return that handle without locking, and the context
        // they pass is ignored.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    DatabaseHelper helper = new DatabaseHelper(context, this);
                    database = helper.getWritableDatabase();
                }
            }
        }
        return database;
    }

    @Override
    public String getConfigTableName() {
        return StringDecodeKt.decodeString(new byte[]{}, 225);
    }

    @Override
    public String getFallbackName() {
        return null;
    }

    @Override
    public String getLegacyName() {
        return null;
    }
}

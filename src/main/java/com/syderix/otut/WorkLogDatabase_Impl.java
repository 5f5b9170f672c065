/*
 * Supplies the Room database implementation: createOpenHelper wraps a schema-version-1 delegate in
 * a RoomOpenHelper and hands it to the configured factory, which then drives table creation,
 * migration hooks, schema validation and the registered callbacks. Opening stores the live
 * database and starts invalidation tracking before the user callbacks run. The class also builds
 * the invalidation tracker and clears tables inside a transaction. It lists the converters the DAO
 * needs and lazily creates one shared DAO instance.
 */
package com.syderix.otut;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.db.WorkLogDao;
import app.cache.db.WorkLogDao_Impl;
import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkLogDatabase_Impl extends AppDatabase {
    /**
     * Read without a lock in workDao. volatile makes a DAO published by another thread visible
     * fully constructed.
     */
    private volatile WorkLogDao _workLogDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. RoomOpenHelper checks the stored version and identity hash
        // against it and the two trailing constructor arguments, and calls the delegate below for
        // creation, migration and validation.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // The three creation statements run in order on the new database. If any throws,
                // creation fails and the helper does not finish opening.
                database.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 102));
                database.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 157));
                database.execSQL(StringDecodeKt.decodeString(new byte[]{}, 75));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL(StringDecodeKt.decodeString(new byte[]{}, 45));
                // mCallbacks stays null when no callbacks were registered, so the guard avoids a
                // NullPointerException. Every registered callback is then told of the destructive
                // migration.
                if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    // size is read once, and the list is walked by index rather than with an
                    // iterator.
                    for(int size = WorkLogDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((Callback)WorkLogDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int size = WorkLogDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((Callback)WorkLogDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is assigned and the tracker is initialised first, so callbacks in
                // onOpen already see a usable database with change tracking active.
                WorkLogDatabase_Impl.this.mDatabase = database;
                WorkLogDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int size = WorkLogDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((Callback)WorkLogDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // FTS sync triggers are dropped before migrations run so they cannot fire against
                // half-migrated tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Capacity 3 matches the three expected columns. Each Column takes name, type,
                // notNull, primary-key position (1 marks the sole key column, 0 means none) and
                // default value.
                HashMap columns = new HashMap(3);
                columns.put(StringDecodeKt.decodeString(new byte[]{}, 36), new TableInfo.Column(StringDecodeKt.decodeString(new byte[]{}, 232), StringDecodeKt.decodeString(new byte[]{}, 249), true, 1, (String)null, 1));
                columns.put(NativeStringDecoder.decodeString(new byte[]{}, 69), new TableInfo.Column(StringDecodeKt.decodeString(new byte[]{}, 199), NativeStringDecoder.decodeString(new byte[]{}, 150), true, 0, (String)null, 1));
                columns.put(NativeStringDecoder.decodeString(new byte[]{}, 82), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 80), StringDecodeKt.decodeString(new byte[]{}, 187), true, 0, (String)null, 1));
                // Empty sets mean the table is expected to have no foreign keys or indices. An
                // existing table with any of them makes equals fail.
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo(StringDecodeKt.decodeString(new byte[]{}, 186), columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(database, NativeStringDecoder.decodeString(new byte[]{}, 105));
                // On a mismatch the message joins the expected and the found schema, and the
                // helper refuses to open the database with it. A match returns valid with no
                // message.
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, StringDecodeKt.decodeString(new byte[]{}, 94) + expected + NativeStringDecoder.decodeString(new byte[]{}, 80) + existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        }, StringDecodeKt.decodeString(new byte[]{}, 185), NativeStringDecoder.decodeString(new byte[]{}, 140));
        Context context = configuration.context;
        String name = configuration.name;
        // The helper configuration carries only the name and callback from Room's configuration. A
        // null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps start empty, so no shadow tables or views are tracked. Only the table name
        // passed last is observed.
        byte capacity = 0;
        HashMap<String, String> shadowTables = new HashMap<>(capacity);
        HashMap<String, Set<String>> viewTables = new HashMap<>(capacity);
        return new InvalidationTracker(this, shadowTables, viewTables, NativeStringDecoder.decodeString(new byte[]{}, 184));
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            database.execSQL(StringDecodeKt.decodeString(new byte[]{}, 229));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending without setTransactionSuccessful rolls the work back. The cleanup query's
            // cursor is closed at once, and the exception is rethrown after cleanup.
            super.endTransaction();
            database.query(NativeStringDecoder.decodeString(new byte[]{}, 178)).close();
            // The follow-up statement only runs when no enclosing transaction is still open, for
            // example when clearAllTables was called inside one.
            if (!database.inTransaction()) {
                database.execSQL(StringDecodeKt.decodeString(new byte[]{}, 23));
            }
            throw e;
        }

        // Because setTransactionSuccessful was called, ending here commits the cleared tables
        // before the cleanup query runs.
        super.endTransaction();
        database.query(StringDecodeKt.decodeString(new byte[]{}, 45)).close();
        if (!database.inTransaction()) {
            database.execSQL(StringDecodeKt.decodeString(new byte[]{}, 225));
        }

    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converter classes it requires. Room checks these against the
        // converters supplied when the database is built.
        HashMap converters = new HashMap();
        converters.put(WorkLogDao.class, WorkLogDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public WorkLogDao workDao() {
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (this._workLogDao != null) {
            return this._workLogDao;
        } else {
            synchronized(this) {
                // The second check inside the lock stops two racing threads from each creating a
                // separate WorkLogDao_Impl.
                if (this._workLogDao == null) {
                    this._workLogDao = new WorkLogDao_Impl(this);
                }

                return this._workLogDao;
            }
        }
    }
}

/*
 * Implements KvDatabase as a Room database with one table. createOpenHelper builds the SQLite open
 * helper, and its delegate creates, drops and validates that table. The SQL and table text come
 * from StringDecodeKt.decodeString and NativeStringDecoder.decode calls. onOpen stores the opened
 * connection and starts invalidation tracking, and createInvalidationTracker supplies the tracker
 * that watches the table. kvDao lazily creates a single CacheDao tied to this database, and
 * clearAllTables wipes data inside a transaction.
 */
package com.syderix.otut;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.dao.CacheDao;
import app.cache.dao.KvDao;
import app.codec.strings.StringDecodeKt;

public final class KvDatabase_Impl extends KvDatabase {

    /**
     * Volatile, so the unlocked read in kvDao sees a fully built instance that another thread
     * published.
     */
    private volatile KvDao kvDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 passed here matches the @Database version; RoomOpenHelper compares it with the
        // stored version to decide between create, migrate or open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs three statements in order when the file is first created; they build the
                // table and the metadata Room uses for its identity check.
                _db.execSQL(StringDecodeKt.decodeString(new byte[] {}, 228));
                _db.execSQL(NativeStringDecoder.decode(new byte[] {}, 197));
                _db.execSQL(StringDecodeKt.decodeString(new byte[] {}, 114));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table during a destructive migration, then tells each registered
                // callback so it can react.
                _db.execSQL(StringDecodeKt.decodeString(new byte[] {}, 17));
                // mCallbacks is null when no callbacks were registered, so each loop is guarded.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is set up and before callbacks run,
                // so both can use the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration so they do not fire during the
                // migration's schema changes.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Six expected columns, sized to match the six puts; the first one is the primary
                // key at position 1.
                final HashMap<String, TableInfo.Column> _columnsKvRecord = new HashMap<String, TableInfo.Column>(6);
                _columnsKvRecord.put(NativeStringDecoder.decode(new byte[] {}, 206), new TableInfo.Column(NativeStringDecoder.decode(new byte[] {}, 28), StringDecodeKt.decodeString(new byte[] {}, 45), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The only column marked nullable; the others are declared NOT NULL.
                _columnsKvRecord.put(NativeStringDecoder.decode(new byte[] {}, 106), new TableInfo.Column(NativeStringDecoder.decode(new byte[] {}, 52), StringDecodeKt.decodeString(new byte[] {}, 144), false, 0, StringDecodeKt.decodeString(new byte[] {}, 102), TableInfo.CREATED_FROM_ENTITY));
                _columnsKvRecord.put(StringDecodeKt.decodeString(new byte[] {}, 23), new TableInfo.Column(StringDecodeKt.decodeString(new byte[] {}, 227), StringDecodeKt.decodeString(new byte[] {}, 32), true, 0, StringDecodeKt.decodeString(new byte[] {}, 208), TableInfo.CREATED_FROM_ENTITY));
                _columnsKvRecord.put(NativeStringDecoder.decode(new byte[] {}, 121), new TableInfo.Column(NativeStringDecoder.decode(new byte[] {}, 137), StringDecodeKt.decodeString(new byte[] {}, 45), true, 0, StringDecodeKt.decodeString(new byte[] {}, 236), TableInfo.CREATED_FROM_ENTITY));
                _columnsKvRecord.put(NativeStringDecoder.decode(new byte[] {}, 166), new TableInfo.Column(NativeStringDecoder.decode(new byte[] {}, 129), NativeStringDecoder.decode(new byte[] {}, 95), true, 0, StringDecodeKt.decodeString(new byte[] {}, 215), TableInfo.CREATED_FROM_ENTITY));
                _columnsKvRecord.put(StringDecodeKt.decodeString(new byte[] {}, 83), new TableInfo.Column(NativeStringDecoder.decode(new byte[] {}, 206), StringDecodeKt.decodeString(new byte[] {}, 142), true, 0, StringDecodeKt.decodeString(new byte[] {}, 239), TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKvRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKvRecord = new HashSet<TableInfo.Index>(0);
                // No foreign keys or indices are expected, so the two sets stay empty and any
                // extra index in the file makes the comparison fail.
                final TableInfo _infoKvRecord = new TableInfo(NativeStringDecoder.decode(new byte[] {}, 230), _columnsKvRecord, _foreignKeysKvRecord, _indicesKvRecord);
                // Reads the table's actual schema from the open file so it can be compared with
                // the expected TableInfo.
                final TableInfo _existingKvRecord = TableInfo.read(_db, NativeStringDecoder.decode(new byte[] {}, 19));
                // On a mismatch, the result carries both schemas in its message, and Room rejects
                // the open instead of using a table in a different shape.
                if (! _infoKvRecord.equals(_existingKvRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decode(new byte[] {}, 20) + _infoKvRecord + NativeStringDecoder.decode(new byte[] {}, 52) + _existingKvRecord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecodeKt.decodeString(new byte[] {}, 64), StringDecodeKt.decodeString(new byte[] {}, 163));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The schema has no FTS shadow tables and no views, so both maps are empty and only the
        // named table is watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, NativeStringDecoder.decode(new byte[] {}, 164));
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because wiping every table blocks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The wipe runs inside a transaction so a failure leaves the data in place.
            super.beginTransaction();
            _db.execSQL(StringDecodeKt.decodeString(new byte[] {}, 60));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // End the transaction and clean up before rethrowing.
            super.endTransaction();
            // Both the failure path and the success path end the transaction once, close a query's
            // cursor at once, and run the last statement only when no enclosing transaction is
            // still open on the connection.
            _db.query(StringDecodeKt.decodeString(new byte[] {}, 237)).close();
            if (!_db.inTransaction()) {
                _db.execSQL(NativeStringDecoder.decode(new byte[] {}, 62));
            }
            // The original error is rethrown after cleanup, so callers still see the failure.
            throw e;
        }
        super.endTransaction();
        _db.query(NativeStringDecoder.decode(new byte[] {}, 189)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecodeKt.decodeString(new byte[] {}, 218));
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists type converters needed by KvDao; the list comes from CacheDao.emptyClassList().
        _typeConvertersMap.put(KvDao.class, CacheDao.emptyClassList());
        return _typeConvertersMap;
    }

    @Override
    public KvDao kvDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (kvDaoInstance != null) {
            return kvDaoInstance;
        } else {
            synchronized(this) {
                if(kvDaoInstance == null) {
                    // CacheDao is the concrete KvDao and runs its queries through this database.
                    kvDaoInstance = new CacheDao(this);
                }
                return kvDaoInstance;
            }
        }
    }
}

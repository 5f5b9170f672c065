// Stand-in for the Pangle SDK's own missing internals: the SDK's SQLite database, reached by
// the multi-process provider (a plain SQLiteOpenHelper; the SDK creates its tables by SQL).
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseManager {
    private static volatile DatabaseManager instance;
    private final Database database;
    private final SQLiteOpenHelper openHelper;

    private DatabaseManager(Context context) {
        openHelper = new SQLiteOpenHelper(context, "ttopensdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = new Database(openHelper);
    }

    /** Opens the same database for the parts that take it as an SQLiteDatabase. */
    public DatabaseConfig.DatabaseConfigBuilder getConfigBuilder() {
        return new DatabaseConfig.DatabaseConfigBuilder(openHelper);
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    public static final class Database {
        private final SQLiteOpenHelper helper;

        Database(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        private SQLiteDatabase db() {
            return helper.getWritableDatabase();
        }

        public int delete(String table, String selection, String[] selectionArgs) {
            return db().delete(table, selection, selectionArgs);
        }

        public long insert(String table, String nullColumnHack, ContentValues values) {
            return db().insert(table, nullColumnHack, values);
        }

        public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
            return db().update(table, values, selection, selectionArgs);
        }

        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
            return db().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }

        public void execSql(String sql) {
            db().execSQL(sql);
        }

        public void beginTransaction() {
            db().beginTransaction();
        }

        public void setTransactionSuccessful() {
            db().setTransactionSuccessful();
        }

        public void endTransaction() {
            db().endTransaction();
        }
    }
}

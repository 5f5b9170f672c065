// Stand-in for the Pangle SDK's own missing internals: opens the SDK's database for the parts that
// take it as an SQLiteDatabase (written from its caller, core.stats.AdDatabaseHolder).
package com.bytedance.sdk.openadsdk.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseConfig {
    private DatabaseConfig() {
    }

    public static final class DatabaseConfigBuilder {
        private final SQLiteOpenHelper helper;
        private SQLiteDatabase database;

        DatabaseConfigBuilder(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /** Opens the database (creating it on first use). */
        public void init() {
            if (database == null) {
                database = helper.getWritableDatabase();
            }
        }

        /** The open database; null before init(). */
        public SQLiteDatabase getDatabase() {
            return database;
        }
    }
}

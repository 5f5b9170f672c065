/*
 * Supplies the event-storage layer with its table names and one lazily opened SQLite database,
 * shared through the INSTANCE singleton. The table names come from the string decoder calls, and
 * the batch and custom event tables return null.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.adlog.storage.EventProvider;
import com.bytedance.sdk.openadsdk.core.DatabaseConfig;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class AdDatabaseHolder implements EventProvider {
    public static final AdDatabaseHolder INSTANCE = new AdDatabaseHolder();
    /**
     * Volatile so that the double-checked lock in getDatabase hands other threads a fully assigned
     * reference.
     */
    private volatile SQLiteDatabase database;

    @Override
    public String getStatsEventTable() {
        return StringDecodeKt.decodeString(new byte[]{}, 149);
    }

    @Override
    public String getBatchEventTable() {
        return null;
    }

    @Override
    public String getCustomEventTable() {
        return null;
    }

    @Override
    public String getTrackUrlTable() {
        return StringDecodeKt.decodeString(new byte[]{}, 51);
    }

    @Override
    public String getLogStatsTable() {
        return NativeStringDecoder.decodeString(new byte[]{}, 255);
    }

    @Override
    public String getAdEventTable() {
        return StringDecodeKt.decodeString(new byte[]{}, 195);
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // The first check skips the lock once the database is open. The second check, inside the
        // lock, stops two threads that both saw null from building it twice.
        if (database == null) {
            synchronized (AdDatabaseHolder.class) {
                if (database == null) {
                    // The builder comes from the SDK-wide context, not the context argument. init
                    // runs before getDatabase is read from the builder.
                    DatabaseConfig.DatabaseConfigBuilder builder = DatabaseManager.getInstance(SdkContext.getContext()).getConfigBuilder();
                    builder.init();
                    database = builder.getDatabase();
                }
            }
        }
        return database;
    }
}

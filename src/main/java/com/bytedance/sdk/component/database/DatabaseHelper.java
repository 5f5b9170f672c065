/*
 * Opens the SQLite database behind the event store and builds its schema from an EventProvider's
 * table names. Both onCreate and onUpgrade call createTables, which runs four statements built
 * from the provider's names plus one from SqliteRecordDao. When oldVersion is greater than
 * newVersion, onUpgrade first drops every table that queryTableNames lists. Both callbacks swallow
 * any Throwable, so a statement that throws stops the ones after it and no error reaches the
 * caller.
 */
package com.bytedance.sdk.component.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.store.DefaultTaskCacheStore;
import com.bytedance.sdk.component.cache.store.EventStore;
import com.bytedance.sdk.component.cache.store.SqliteEventCache;
import com.bytedance.sdk.component.cache.store.TaskCacheStore;
import com.bytedance.sdk.component.event.SqliteRecordDao;
import com.bytedance.sdk.component.event.api.EventProvider;
import com.bytedance.sdk.openadsdk.api.plugin.DatabaseContext;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

import app.codec.strings.StringDecodeKt;

public class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    private EventProvider provider;

    public DatabaseHelper(Context context, EventProvider provider) {
        // The passed context is wrapped in DatabaseContext before it reaches SQLiteOpenHelper, and
        // the schema version is fixed at 1; the unwrapped context is what the field keeps.
        super(new DatabaseContext(context), StringDecodeKt.decodeString(new byte[]{}, 110), null, 1);
        this.context = context;
        this.provider = provider;
    }

    /**
     * Runs a raw query and collects column 0 of each row, skipping two names so they are never
     * dropped. Any exception is caught and the names gathered so far are returned, so the result
     * may be empty but is never null.
     */
    private ArrayList<String> queryTableNames(SQLiteDatabase database) {
        ArrayList<String> tablenames = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery(NativeStringDecoder.decodeString(new byte[]{}, 174), null);
            String name;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    name = cursor.getString(0);
                    if (!name.equals(StringDecodeKt.decodeString(new byte[]{}, 208)) && !name.equals(NativeStringDecoder.decodeString(new byte[]{}, 70))) {
                        tablenames.add(name);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return tablenames;
    }

    private void dropTables(SQLiteDatabase database) {
        ArrayList<String> tablenames = queryTableNames(database);
        if (tablenames != null && tablenames.size() > 0) {
            // The SQL is a format template, filled with each table name in turn through
            // String.format.
            String sql = NativeStringDecoder.decodeString(new byte[]{}, 217);
            Iterator<String> iterator = tablenames.iterator();

            while (iterator.hasNext()) {
                String tablename = (String) iterator.next();
                database.execSQL(String.format(sql, tablename));
            }
        }

    }

    private void createTables(SQLiteDatabase database) {
        // Statements run in this order, and because both callers catch Throwable, a failure in one
        // line skips every line after it.
        database.execSQL(EventStore.buildSelection(provider.getSessionTableName()));
        database.execSQL(SqliteEventCache.nameFor(provider.getConfigTableName()));
        database.execSQL(TaskCacheStore.buildStatement(provider.getRecordTableName()));
        database.execSQL(DefaultTaskCacheStore.buildDefaultStatement(provider.getEventTableName()));
        database.execSQL(SqliteRecordDao.getTableName());
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            createTables(database);
        } catch (Throwable e) {
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            if (oldVersion > newVersion) {
                dropTables(database);
                createTables(database);
            } else {
                createTables(database);
            }
        } catch (Throwable e) {
        }

    }
}

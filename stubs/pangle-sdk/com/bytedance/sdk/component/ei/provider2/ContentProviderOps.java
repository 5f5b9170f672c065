// Stand-in for the Pangle SDK's database access of the event log (on the client's EventProvider
// database), a part of the SDK that this tree lacks; written from its callers. Table and column
// names come from the callers; an event row is its id and its JSON text.
package com.bytedance.sdk.component.ei.provider2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventProvider;

import java.util.List;

public class ContentProviderOps {
    private static SQLiteDatabase db(Context context, Client client) {
        EventProvider provider = client == null ? null : client.getEventProvider();
        return provider == null ? null : provider.getDatabase(context);
    }

    public static Cursor query(Context context, String table, String[] columns, String selection, String[] args,
                               String groupBy, String having, String orderBy, Client client) {
        try {
            SQLiteDatabase db = db(context, client);
            return db == null ? null : db.query(table, columns, selection, args, groupBy, having, orderBy);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void insert(Context context, String table, ContentValues values, Client client) {
        try {
            SQLiteDatabase db = db(context, client);
            if (db != null) {
                db.insert(table, null, values);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void insert(Context context, String table, List<DispatchEvent> events, Client client) {
        if (events == null) {
            return;
        }
        for (DispatchEvent event : events) {
            ContentValues values = new ContentValues();
            values.put("id", event.getId());
            values.put("value", event.toJsonString());
            insert(context, table, values, client);
        }
    }

    public static void update(Context context, String table, ContentValues values, String where, String[] args, Client client) {
        try {
            SQLiteDatabase db = db(context, client);
            if (db != null) {
                db.update(table, values, where, args);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void delete(Context context, String table, String where, String[] args, Client client) {
        try {
            SQLiteDatabase db = db(context, client);
            if (db != null) {
                db.delete(table, where, args);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Runs one SQL statement; answers null when done, else the error's message. */
    public static String execute(Context context, String sql, Client client) {
        try {
            SQLiteDatabase db = db(context, client);
            if (db == null) {
                return "no database";
            }
            db.execSQL(sql);
            return null;
        } catch (Throwable e) {
            return e.getMessage();
        }
    }
}

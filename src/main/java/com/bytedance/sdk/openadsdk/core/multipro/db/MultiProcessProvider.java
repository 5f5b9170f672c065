/*
 * Serves the client's Uris by running them against the database from DatabaseManager. Each method
 * splits the Uri path on a decoded separator, treats the third segment as a category that must
 * equal a decoded constant, and uses the fourth segment as the table name. An empty Uri, a short
 * path or a category mismatch yields 0 or null. getType acts as a command channel: its fifth
 * segment selects raw SQL from a query parameter or one of three transaction steps, and it returns
 * null in every case. The context comes from injectContext, or from the SDK context until that is
 * called.
 */
package com.bytedance.sdk.openadsdk.core.multipro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.ProviderFactory;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class MultiProcessProvider implements ProviderFactory.ProviderApi {
    /**
     * This stays null until injectContext is called, and getContext falls back to the SDK context
     * meanwhile.
     */
    private Context context;

    private Context getContext() {
        return this.context == null ? SdkContext.getContext() : this.context;
    }

    private boolean isEmptyUri(Uri uri) {
        // A Uri with a null or empty path is rejected before any split is attempted.
        return uri == null || TextUtils.isEmpty(uri.getPath());
    }

    @Override
    public void init() {
    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    @Override
    public String getTableName() {
        // This returns the same decoded key that update compares its category against.
        return StringDecodeKt.decodeString(new byte[]{}, 23);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isEmptyUri(uri)) {
            return 0;
        }
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 105));
        // At least four segments are needed, because index 2 holds the category and index 3 the
        // table name.
        if (segments != null && segments.length >= 4) {
            String category = segments[2];
            String tableName = segments[3];
            if (StringDecodeKt.decodeString(new byte[]{}, 206).equals(category)) {
                return DatabaseManager.getInstance(getContext()).getDatabase().delete(tableName, selection, selectionArgs);
            }
        }
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (isEmptyUri(uri)) {
            return null;
        }
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 22));
        if (segments != null && segments.length >= 4) {
            String category = segments[2];
            String tableName = segments[3];
            if (StringDecodeKt.decodeString(new byte[]{}, 32).equals(category)) {
                // The insert result is discarded, so this method returns null whether or not a row
                // was written.
                DatabaseManager.getInstance(getContext()).getDatabase().insert(tableName, null, contentValues);
            }
        }
        return null;
    }

    // Runs the database operation named by the fifth path segment; always returns null.
    @Override
    public String getType(Uri uri) {
        if (isEmptyUri(uri)) {
            return null;
        }
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 89));
        // Five segments are required here, and segments[3] is not used.
        if (segments != null && segments.length >= 5) {
            String category = segments[2];
            String operation = segments[4];
            if (StringDecodeKt.decodeString(new byte[]{}, 151).equals(category)) {
                if (NativeStringDecoder.decodeString(new byte[]{}, 224).equals(operation)) {
                    // The parameter is Uri-decoded before execution, and a missing or empty
                    // parameter runs nothing.
                    String queryParameter = uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 109));
                    if (!TextUtils.isEmpty(queryParameter)) {
                        DatabaseManager.getInstance(getContext()).getDatabase().execSql(Uri.decode(queryParameter));
                    }
                } else if (NativeStringDecoder.decodeString(new byte[]{}, 103).equals(operation)) {
                    // Begin, mark-successful and end arrive as separate getType calls, and each is
                    // passed straight to the database object, so a caller must send them in that
                    // order.
                    DatabaseManager.getInstance(getContext()).getDatabase().beginTransaction();
                } else if (NativeStringDecoder.decodeString(new byte[]{}, 81).equals(operation)) {
                    DatabaseManager.getInstance(getContext()).getDatabase().setTransactionSuccessful();
                } else if (StringDecodeKt.decodeString(new byte[]{}, 251).equals(operation)) {
                    DatabaseManager.getInstance(getContext()).getDatabase().endTransaction();
                }
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        if (isEmptyUri(uri)) {
            return 0;
        }
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 13));
        if (segments != null && segments.length >= 4) {
            String category = segments[2];
            String tableName = segments[3];
            if (StringDecodeKt.decodeString(new byte[]{}, 23).equals(category)) {
                // Returns the row count reported by the database update.
                return DatabaseManager.getInstance(getContext()).getDatabase().update(tableName, contentValues, selection, selectionArgs);
            }
        }
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isEmptyUri(uri)) {
            return null;
        }
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 196));
        if (segments != null && segments.length >= 4) {
            String category = segments[2];
            String tableName = segments[3];
            if (NativeStringDecoder.decodeString(new byte[]{}, 160).equals(category)) {
                // No grouping or having clause is applied, and any other category returns null
                // without a query.
                return DatabaseManager.getInstance(getContext()).getDatabase().query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
            return null;
        }
        return null;
    }
}

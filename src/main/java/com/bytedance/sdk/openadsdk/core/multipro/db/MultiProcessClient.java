/*
 * Static helpers that forward delete, insert, query, update and getType requests to a content
 * provider. Each request's Uri is the base provider Uri followed by a table name, and the
 * ContentResolver comes from the given context or, when that is null, from the SDK context. An
 * empty table name, a missing resolver or any Throwable results in 0, null or a silent return, so
 * callers cannot tell a failure from an empty result.
 */
package com.bytedance.sdk.openadsdk.core.multipro.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessConstants;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.builder.core.StringAppendDecoder;

public class MultiProcessClient {
    public static int delete(Context context, String tableName, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // Example: table "x" gives the Uri getBaseUri() + "x", with no separator added
                // here.
                return resolver.delete(Uri.parse(getBaseUri() + tableName), selection, selectionArgs);
            }
            return 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public static void insert(Context context, String tableName, ContentValues contentValues) {
        // Insert also needs non-null values, and because it returns nothing, success and failure
        // look the same to the caller.
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                resolver.insert(Uri.parse(getBaseUri() + tableName), contentValues);
            }
        } catch (Throwable ignored) {
        }
    }

    public static Cursor query(Context context, String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // groupBy and having are accepted but not passed on, because this
                // ContentResolver.query overload takes only projection, selection, selectionArgs
                // and sortOrder.
                return resolver.query(Uri.parse(getBaseUri() + tableName), projection, selection, selectionArgs, sortOrder);
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static int update(Context context, String tableName, ContentValues contentValues, String selection, String[] selectionArgs) {
        // A null values set counts as a no-op and returns 0 rows.
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                return resolver.update(Uri.parse(getBaseUri() + tableName), contentValues, selection, selectionArgs);
            }
            return 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static ContentResolver getResolver(Context context) {
        try {
            // A Throwable here, for example when SdkContext has no context, yields null, and each
            // caller then returns its default.
            return (context == null ? SdkContext.getContext() : context).getContentResolver();
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static String getBaseUri() {
        // Rebuilt on every call from PROVIDER_URI plus a decoded suffix.
        StringBuilder builder = new StringBuilder().append(ProcessConstants.PROVIDER_URI);
        return StringAppendDecoder.appendDecoded(new byte[]{}, 97, builder);
    }

    public static void resolveType(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // The argument is Uri-encoded and appended after another decoded path part, and
                // getType's return value is discarded. The call only matters for what
                // MultiProcessProvider.getType does with that path.
                resolver.getType(Uri.parse(getBaseUri() + NativeStringDecoder.decodeString(new byte[]{}, 98) + Uri.encode(str)));
            }
        } catch (Throwable ignored) {
        }
    }
}

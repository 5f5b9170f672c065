/*
 * Reads the OAID from a content provider query. support first checks, through a SupportCheck, that
 * the provider's authority resolves on the device. getOaid returns null when the query gives no
 * cursor or throws. Otherwise it returns a Result whose oaid is still null if the expected column
 * is absent. The cursor is closed on every path.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CursorCloser;
import com.bytedance.bdtracker.SupportCheck;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ProviderOaidApi implements OaidApi {
    @Override public String getName() {
        return NativeStringDecoder.decodeString(new byte[] {}, 126);
    }

    @Override public boolean support(Context context) {
        // A null context stops here, before the checker casts its first argument to Context.
        return context != null && supportChecker.get(context);
    }

    @Override public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(NativeStringDecoder.decodeString(new byte[] {}, 58));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null,
                new String[] {NativeStringDecoder.decodeString(new byte[] {}, 68)}, null);
            if (cursor != null) {
                OaidApi.Result result = new OaidApi.Result();
                String value = null;
                if (!cursor.isClosed()) {
                    // The return of moveToFirst is not checked; on an empty cursor, getString
                    // throws, and the catch below turns that into a logged null.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[] {}, 172));
                    // getColumnIndex gives -1 for a missing column, leaving value null while a
                    // Result is still returned.
                    if (columnIndex >= 0) {
                        value = cursor.getString(columnIndex);
                    }
                }
                result.oaid = value;
                return result;
            }
            // A null cursor means the query returned nothing usable, so null is returned rather
            // than an empty Result.
            return null;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[] {}, 143), e);
        } finally {
            CursorCloser.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Support means the authority resolves to a ProviderInfo; a null PackageManager or any
     * Throwable counts as unsupported.
     */
    public final SupportCheck<Boolean> supportChecker = new SupportCheck<Boolean>() {
        @Override public Boolean compute(Object[] args) {
            boolean result = false;
            try {
                PackageManager pm = ((Context) args[0]).getPackageManager();
                if (pm != null) {
                    ProviderInfo info = pm.resolveContentProvider(
                        StringDecodeKt.decodeString(new byte[] {}, 147), 0);
                    result = info != null;
                }
            } catch (Throwable ignore) {
                // skip
            }
            return result;
        }
    };
}

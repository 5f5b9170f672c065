/*
 * Decides support from one system property value, and reads the OAID from the first row of a
 * content provider query. getOaid always returns a Result, even when the query fails or finds no
 * row; in those cases oaid is left null. Any exception from the query is logged, and the cursor is
 * closed on every path.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CursorCloser;
import com.bytedance.bdtracker.SupportCheck;
import com.bytedance.dr.OaidApi;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class SystemPropertyOaidApi implements OaidApi {
    public static final SupportCheck<Boolean> supportChecker = new SupportCheck<Boolean>() {
        @Override public Boolean compute(Object[] args) {
            // The second argument is the default used when the property is unset or cannot be
            // read.
            String ret = getSystemProperty(StringDecodeKt.decodeString(new byte[] {}, 153),
                NativeStringDecoder.decodeString(new byte[] {}, 139));
            // Calling equals on the decoded constant means a null ret gives false rather than
            // throwing.
            return NativeStringDecoder.decodeString(new byte[] {}, 207).equals(ret);
        }
    };

    /**
     * SystemProperties is a hidden platform class, so any Throwable, such as a missing method at
     * runtime, falls back to the default val.
     */
    public static String getSystemProperty(String key, String val) {
        try {
            return SystemProperties.get(key, val);
        } catch (Throwable t) {
            return val;
        }
    }

    @Override public String getName() {
        return NativeStringDecoder.decodeString(new byte[] {}, 228);
    }

    @Override public boolean support(Context context) {
        // The checker ignores its arguments, so get is called without the context.
        return supportChecker.get();
    }

    @Override public OaidApi.Result getOaid(@NonNull Context context) {
        OaidApi.Result result = new OaidApi.Result();

        String value = null;
        Uri uri = Uri.parse(NativeStringDecoder.decodeString(new byte[] {}, 43));
        if (uri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // On a fresh cursor, moveToNext moves to the first row and returns false when the
                // result is empty, leaving value null.
                if (cursor != null && cursor.moveToNext()) {
                    int index = cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[] {}, 168));
                    value = cursor.getString(index);
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[] {}, 146), e);
            } finally {
                CursorCloser.closeQuietly(cursor);
            }
        }

        result.oaid = value;
        return result;
    }
}

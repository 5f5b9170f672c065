/*
 * Reads an identifier by querying a content provider URI and taking a string column from the first
 * row. getOAID owns the cursor and closes it in finally, whether the query succeeds, returns null
 * or throws; readOaidFromCursor only reads from it. Any failure is printed and yields the empty
 * string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.core.oaid3.GuidService.GuidServiceProxy;
import com.kwad.sdk.crash.utils.IoUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class CursorOaidFetcher {
    private Context mContext;

    public CursorOaidFetcher(Context context) {
        this.mContext = context;
    }

    private static String readOaidFromCursor(Cursor cursor) {
        String str = "";
        // A null cursor (provider missing or refusing the query) or a closed one gives the empty
        // string.
        if (cursor == null || cursor.isClosed()) {
            return "";
        }
        // The return value is ignored: on an empty cursor the following getString throws, and
        // getOAID catches that.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 161));
        // getColumnIndex gives -1 for an absent column, which leaves the empty string.
        if (columnIndex >= 0) {
            str = cursor.getString(columnIndex);
        }
        String str2 = str;
        int columnIndex2 = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 238));
        if (columnIndex2 > 0) {
            cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 197));
        if (columnIndex3 > 0) {
            cursor.getLong(columnIndex3);
            return str2;
        }
        return str2;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(NativeStringDecoder.decode(new byte[]{}, 230));
            cursor = this.mContext.getContentResolver()
                    .query(uri, null, null, new String[]{NativeStringDecoder.decode(new byte[]{}, 43)}, null);
            str = readOaidFromCursor(cursor);
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 57)).append(str);
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                IoUtils.closeQuietly(cursor);
            } catch (Exception unused) {
            }
        }
        return str;
    }
}

/*
 * Reads an identifier from a content provider. getOAID queries a fixed URI and takes a named
 * column from the first row. It returns the empty string if the cursor is null or empty, or if the
 * query fails.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class OaidProviderClient {

    private Context mContext;

    public OaidProviderClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri parse = Uri.parse(NativeStringDecoder.decodeString(new byte[0], 38));
            cursor = this.mContext.getContentResolver().query(parse, null, null, null, null);
            // Only the first row is read, and any further rows are ignored.
            if (cursor != null && cursor.moveToNext()) {
                // If the column is absent, getColumnIndex gives -1. Whatever getString then throws
                // is caught below, and the empty string is returned.
                str = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[0], 203)));
                new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 243)).append(str);
            }
            return str;
        } catch (Exception e) {
            return str;
        } finally {
            // Runs on every path, including the early return and exceptions. The cursor is still
            // null here when the query itself threw.
            IoUtils.closeQuietly(cursor);
        }
    }
}

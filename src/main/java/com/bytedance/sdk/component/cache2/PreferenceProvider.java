/*
 * Routes calls shaped like a content provider's to PreferenceCache. The operation or value type
 * comes from path segment 2, the key from segment 3, and the preferences file name from a query
 * parameter. getType serves reads as text, insert and update write one value, delete removes a key
 * or clears a file, and query lists a whole file as rows.
 */
package com.bytedance.sdk.component.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.decode.core.StringDecoder;
import app.codec.text.decode.bytes.ByteStringDecoder;

public class PreferenceProvider {
    /**
     * Returns 0 whether it cleared, removed or did nothing. A matching segment 2 clears the whole
     * file before segment 3 is read, so such paths need no key segment.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] segments = uri.getPath().split(StringDecoder.decodeString(new byte[]{}, 231));
        if (segments[2].equals(StringDecoder.decodeString(new byte[]{}, 20))) {
            PreferenceCache.clear(uri.getQueryParameter(StringDecoder.decodeString(new byte[]{}, 105)));
            return 0;
        }
        String key = segments[3];
        if (!PreferenceCache.contains(uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 184)), key)) {
            return 0;
        }
        PreferenceCache.remove(uri.getQueryParameter(StringDecoder.decodeString(new byte[]{}, 188)), key);
        return 0;
    }

    /**
     * Returns either the contains result as "true" or "false", or the stored value as text; for an
     * absent key getValue gives "null".
     */
    public String getType(Uri uri) {
        // Path segment 2 selects the operation or value type, segment 3 is the key.
        String[] segments = uri.getPath().split(NativeStringDecoder.decodeString(new byte[]{}, 51));
        String type = segments[2];
        String key = segments[3];
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 217))) {
            return "" + PreferenceCache.contains(uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 64)), key);
        }
        return "" + PreferenceCache.getValue(uri.getQueryParameter(StringDecoder.decodeString(new byte[]{}, 102)), key, type);
    }

    /**
     * Takes one value stored under a fixed ContentValues key; a null map or a missing value writes
     * nothing, and the result is null in every case.
     */
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (contentValues == null) {
            return null;
        }
        String key = uri.getPath().split(StringDecoder.decodeString(new byte[]{}, 113))[3];
        Object value = contentValues.get(NativeStringDecoder.decodeString(new byte[]{}, 90));
        if (value == null) {
            return null;
        }
        PreferenceCache.put(uri.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 149)), key, value);
        return null;
    }

    /**
     * Only a matching segment 2 produces a cursor; any other path returns null, as does a null map
     * from getAll.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.getPath().split(StringDecoder.decodeString(new byte[]{}, 242))[2].equals(NativeStringDecoder.decodeString(new byte[]{}, 126))) {
            return null;
        }
        Map<String, ?> values = PreferenceCache.getAll(uri.getQueryParameter(StringDecoder.decodeString(new byte[]{}, 84)));
        if (values == null) {
            return null;
        }
        // Three columns; each row holds the key at index 0, a type label at 1 and the raw value at
        // 2.
        MatrixCursor cursor = new MatrixCursor(new String[]{ByteStringDecoder.decode(new byte[]{}, 193), NativeStringDecoder.decode(new byte[]{}, 158), NativeStringDecoder.decode(new byte[]{}, 220)});
        for (String key : values.keySet()) {
            Object[] row = new Object[3];
            row[0] = key;
            row[2] = values.get(key);
            if (row[2] instanceof Boolean) {
                row[1] = StringDecoder.decodeString(new byte[]{}, 172);
            } else if (row[2] instanceof String) {
                row[1] = StringDecoder.decodeString(new byte[]{}, 216);
            } else if (row[2] instanceof Integer) {
                row[1] = NativeStringDecoder.decodeString(new byte[]{}, 37);
            } else if (row[2] instanceof Long) {
                row[1] = NativeStringDecoder.decodeString(new byte[]{}, 27);
            } else if (row[2] instanceof Float) {
                row[1] = NativeStringDecoder.decodeString(new byte[]{}, 59);
            }
            // A value of any other type, such as a string set returned by getAll, is added with a
            // null label.
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * Hands the values to insert and reports 0 rows in every case.
     */
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        if (contentValues == null) {
            return 0;
        }
        insert(uri, contentValues);
        return 0;
    }

    /**
     * Returns one fixed string on every call.
     */
    public String getProviderName() {
        return StringDecoder.decodeString(new byte[]{}, 39);
    }
}

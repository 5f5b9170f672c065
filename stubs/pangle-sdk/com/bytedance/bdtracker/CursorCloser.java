// Stand-in for com.bytedance.bdtracker.CursorCloser, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.database.Cursor;

/** Closes a cursor without throwing. */
public class CursorCloser {
    public static void closeQuietly(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Throwable ignored) {
        }
    }
}

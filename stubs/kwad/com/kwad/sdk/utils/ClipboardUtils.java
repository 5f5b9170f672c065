/*
 * Stands for the Kuaishou ad SDK's clipboard helper (com.kwad.sdk.utils.ClipboardUtils), an SDK internal not
 * in this tree: puts a labelled text on the system clipboard; false when it can't.
 */
package com.kwad.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static boolean copyText(Context context, String label, String text) {
        if (context == null || text == null) {
            return false;
        }
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return false;
            }
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

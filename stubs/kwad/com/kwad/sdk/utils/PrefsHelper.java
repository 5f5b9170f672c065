/*
 * Stands for the Kuaishou ad SDK's flag store (com.kwad.sdk.utils.PrefsHelper), an SDK internal not in this
 * tree: a named flag set in the SDK's preferences file.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putFlag(Context context, String key) {
        if (context != null && key != null) {
            context.getSharedPreferences(PreferenceStore.FILE, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
        }
    }
}

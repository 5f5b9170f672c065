/* Stands for the Pangle SDK's SharedPreferences provider (com.bytedance.sdk.openadsdk.prefs.PrefsProvider) that the
 * plugin runtime's OptimizePaths calls: the context's own SharedPreferences. */
package com.bytedance.sdk.openadsdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}

/*
 * Stands for the Kuaishou ad SDK's app helpers (com.kwad.sdk.utils.AppUtils), an SDK internal not in this
 * tree: called members only. The app identity is the app's version code as text.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getAppIdentity(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }
}

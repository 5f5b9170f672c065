/*
 * Stands for the Kuaishou ad SDK's app and screen helpers (com.kwad.sdk.utils.AppUtils2), an SDK internal not
 * in this tree: called members only.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AppUtils2 {
    private AppUtils2() {
    }

    /** The app's version name ("" when unknown). */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }
}

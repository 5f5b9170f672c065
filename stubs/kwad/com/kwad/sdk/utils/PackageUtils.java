/*
 * Stands for the Kuaishou ad SDK's package helpers (com.kwad.sdk.utils.PackageUtils), an SDK internal not in
 * this tree: an installed package's info (null when it is not installed or can't be read).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}

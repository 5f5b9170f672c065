// Stand-in for com.bytedance.bdtracker.PackageUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

/** Package queries that answer null / false instead of throwing. */
public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}

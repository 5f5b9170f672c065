// Stand-in for com.bytedance.bdtracker.PackageInfoHelper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Reads a package's info; null when it is not installed. */
public class PackageInfoHelper {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        return PackageUtils.getPackageInfo(context, packageName, flags);
    }
}

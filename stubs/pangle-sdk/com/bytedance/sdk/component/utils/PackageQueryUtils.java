// Stand-in for com.bytedance.sdk.component.utils.PackageQueryUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
// The packages of this device that answer an intent action.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackageQueryUtils {
    private PackageQueryUtils() {
    }

    public static ArrayList<String> queryPackageNames(Context context, String action) {
        ArrayList<String> names = new ArrayList<>();
        if (context == null || action == null || action.isEmpty()) {
            return names;
        }
        try {
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(new Intent(action), 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo != null && !names.contains(info.activityInfo.packageName)) {
                    names.add(info.activityInfo.packageName);
                }
            }
        } catch (Throwable ignored) {
        }
        return names;
    }
}

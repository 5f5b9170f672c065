// Stand-in for com.bytedance.sdk.component.utils.PackageUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import java.util.ArrayList;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** The packages that answer the given intent action. */
    public static ArrayList<String> queryList(Context context, String action) {
        return PackageQueryUtils.queryPackageNames(context, action);
    }
}

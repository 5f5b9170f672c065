/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm;

import android.content.Context;

/** The SDK's check that its components are declared. */
public final class a {
    private a() {
    }

    public static boolean a(Context context) {
        return ComponentChecker.checkRequirements(context);
    }
}

/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.util;

import android.os.Build;

/** Android version checks. */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static boolean hasSupportedAbis() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean hasProcessBitness() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }
}

/* Stands for the Pangle SDK's Lottie helpers (com.bytedance.adsdk.lottie.utils.Utils): the display's dp scale and the
 * check that a file's Lottie version is at least a given one. Written from parser.CompositionParser. */
package com.bytedance.adsdk.lottie.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isAtLeastVersion(int major, int minor, int patch, int minMajor, int minMinor, int minPatch) {
        if (major != minMajor) {
            return major > minMajor;
        }
        if (minor != minMinor) {
            return minor > minMinor;
        }
        return patch >= minPatch;
    }
}

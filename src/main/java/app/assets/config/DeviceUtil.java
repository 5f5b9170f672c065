package app.assets.config;

import android.content.Context;

/** The device and manifest helpers under the name most callers use; they hand on to AdCache2. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getMetaDataString(Context context, String key) {
        return AdCache2.getMetaDataString(context, key);
    }

    public static boolean isLargeScreen(Context context) {
        return AdCache2.isLargeScreen(context);
    }

    public static double getDivideScale(double v1, double v2, int scale) {
        return AdCache2.divideScale(v1, v2, scale);
    }
}

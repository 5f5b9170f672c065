package app.assets.config;

import android.content.Context;

/** The device and manifest helpers under the name most callers use; they hand on to DeviceHelpers. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getMetaDataString(Context context, String key) {
        return DeviceHelpers.getMetaDataString(context, key);
    }

    public static boolean isLargeScreen(Context context) {
        return DeviceHelpers.isLargeScreen(context);
    }

    public static double getDivideScale(double v1, double v2, int scale) {
        return DeviceHelpers.divideScale(v1, v2, scale);
    }
}

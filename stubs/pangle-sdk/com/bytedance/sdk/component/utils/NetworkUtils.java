// Stand-in for the Pangle SDK's own missing internals (component library): the kind of network the
// device is on (written from its callers).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isCellular(Context context) {
        return AppStateUtils.getNetworkType(context) == 1;
    }

    public static boolean isEthernet(Context context) {
        return AppStateUtils.getNetworkType(context) == 5;
    }

    // (for NativeVideoAdController) the mobile network's generation is not told here
    public static boolean is4g(Context context) {
        return false;
    }

    public static boolean is5g(Context context) {
        return false;
    }
}

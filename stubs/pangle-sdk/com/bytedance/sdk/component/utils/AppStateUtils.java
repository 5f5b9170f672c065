// Stand-in for com.bytedance.sdk.component.utils.AppStateUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Names the app's current state (its process importance), under which sensor records are kept. */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public static String getState(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return String.valueOf(info.importance);
    }

    /** 1 while the app's process is in the foreground, else 0. */
    public static int getAppState(Context context) {
        return isActive(context) ? 1 : 0;
    }

    /** The app's state at this launch, as getAppState. */
    public static int getLaunchState(Context context) {
        return getAppState(context);
    }

    public static boolean isActive(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** The active network: 0 none, 1 mobile, 4 Wi-Fi, 5 ethernet, 2 another kind. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 4;
            case ConnectivityManager.TYPE_MOBILE:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 5;
            default:
                return 2;
        }
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
    }

    public static int getConnectionType(Context context) {
        return getNetworkType(context);
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 4;
    }

    /** (for core.device.DeviceInfoTask) whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** (for webpage.launch.WebPageLauncher) whether a link can be opened as a URI: it names a scheme. */
    public static boolean isUriValid(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            return android.net.Uri.parse(url).getScheme() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the app is in the foreground (the page cache's check): as isActive. */
    public static boolean isForeground(Context context) {
        return isActive(context);
    }

    /** (for widget.webclient.AdWebViewClient) whether a link is one of the SDK maker's own pages: no list of them here, no. */
    public static boolean isOfficialUrl(String url) {
        return false;
    }
}

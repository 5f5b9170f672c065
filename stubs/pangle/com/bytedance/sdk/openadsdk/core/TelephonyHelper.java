// Stand-in for the Pangle SDK's own missing internals: the phone and Wi-Fi services that device info
// reads (written from its callers: the system services of the SDK's context; reading cell info
// needs the location permission).
package com.bytedance.sdk.openadsdk.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public final class TelephonyHelper {
    private TelephonyHelper() {
    }

    public static TelephonyManager getTelephonyManager() {
        Context context = SdkContext.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WifiInfo getWifiInfo() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }

    public static boolean canReadCellInfo() {
        Context context = SdkContext.getContext();
        return context != null && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}

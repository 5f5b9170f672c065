/*
 * Classifies the current connection from ConnectivityManager and TelephonyManager into a numeric
 * code and a text label, and separately checks whether any network is connected or connecting; all
 * errors are swallowed and give a default.
 */
package com.bytedance.sdk.component.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.oooo;

import app.codec.strings.ooOO0o00;

public class NetworkUtils {

    public static String getNetworkType2(Context context) {
        // Codes 0 and 1, and any other value not listed, fall through to the default label, so
        // having no network gives the same label as an unknown network.
        switch (getNetworkTypeCode(context)) {
            case 2:
                return ooOO0o00.ooOO0o00(new byte[]{}, 137);
            case 3:
                return ooOO0o00.ooOO0o00(new byte[]{}, 1);
            case 4:
                return oooo.ooOO0o00(new byte[]{}, 182);
            case 5:
                return oooo.ooOO0o00(new byte[]{}, 51);
        }
        return oooo.ooOO0o00(new byte[]{}, 179);
    }

    // 0 无网络, 1 未知, 2 2G, 3 3G, 4 WiFi, 5 4G
    public static int getNetworkTypeCode(Context context) {
        try {
            // Any exception here, such as a failed cast or a null service, is caught and gives
            // code 1.
            NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(oooo.ooOO0o00(new byte[]{}, 4))).getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return 0;
            }
            if (!activeNetInfo.isAvailable()) {
                return 0;
            }

            // Type 0 is a mobile connection and type 1 is Wi-Fi; every path inside case 0 returns,
            // so control never falls through into case 1.
            switch (activeNetInfo.getType()) {
                case 0:
                    int networkType = ((TelephonyManager) context.getSystemService(ooOO0o00.ooOO0o00(new byte[]{}, 98))).getNetworkType();
                    // Groups TelephonyManager network-type values into the 2G, 3G and 4G codes;
                    // for example 13 (LTE) gives 5.
                    switch (networkType) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            return 3;
                        case 13:
                        case 18:
                        case 19:
                            return 5;
                        default:

                            // Unlisted radio types are decided by the subtype name: a
                            // case-insensitive match with any of three names gives 3, and anything
                            // else gives 1.
                            String subtypeName = activeNetInfo.getSubtypeName();
                            if (!TextUtils.isEmpty(subtypeName)) {
                                if (subtypeName.equalsIgnoreCase(oooo.ooOO0o00(new byte[]{}, 14)) || subtypeName.equalsIgnoreCase(ooOO0o00.ooOO0o00(new byte[]{}, 37)) || subtypeName.equalsIgnoreCase(ooOO0o00.ooOO0o00(new byte[]{}, 166))) {
                                    return 3;
                                }
                            }
                            return 1;
                    }
                case 1:
                    return 4;
                default:
                    return 1;
            }
        } catch (Throwable ignored) {

        }
        return 1;
    }


    public static boolean isNetworkConnected(Context context) {
        try {
            // Returns true as soon as any interface is CONNECTED or CONNECTING, so a network that
            // is still connecting also counts; errors are logged and give false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ooOO0o00.ooOO0o00(new byte[]{}, 139));
            if (cm != null) {
                NetworkInfo[] result = cm.getAllNetworkInfo();
                if (result != null) {
                    for (NetworkInfo info : result) {
                        if (info.getState() == NetworkInfo.State.CONNECTED || info.getState() == NetworkInfo.State.CONNECTING) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            LogUtils.log(ooOO0o00.ooOO0o00(new byte[]{}, 207), th.toString());
        }
        return false;
    }
}

/*
 * Classifies the current connection for reporting. getNetworkTypeEnum maps connectivity and
 * telephony state to a Transport.NetworkType, getNetworkTypeName turns that value into a decoded
 * label, and getNetworkName chains the two. isNetworkAvailable is a separate yes-or-no check on
 * the same active network, and each method catches its own exceptions and returns a default.
 */
package com.bytedance.activitystats.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.vf.report.Transport;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class NetworkUtils {
    /**
     * No ConnectivityManager or no available active network gives NONE, and type 1 (TYPE_WIFI)
     * gives WIFI. Type 0 (TYPE_MOBILE) is refined by the telephony subtype: the listed EVDO, HSPA
     * and UMTS family maps to MOBILE_3G and LTE to MOBILE_4G. Any other mobile subtype, such as a
     * 2G one or NR, and any other connection type fall through to the MOBILE default.
     */
    private static Transport.NetworkType getNetworkTypeEnum(Context context) {
        Transport.NetworkType networkType = Transport.NetworkType.MOBILE;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 27));
            if (manager == null) return Transport.NetworkType.NONE;
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isAvailable()) {
                return Transport.NetworkType.NONE;
            }
            int type = activeNetwork.getType();
            if (1 == type) return Transport.NetworkType.WIFI;
            if (type == 0) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 79));
                switch (tm.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return Transport.NetworkType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return Transport.NetworkType.MOBILE_4G;
                }
            }
        } catch (Throwable t) {
            // A failure here, such as a SecurityException from a missing permission or a null
            // TelephonyManager, also yields MOBILE rather than NONE.
            return Transport.NetworkType.MOBILE;
        }
        return networkType;
    }

    /**
     * True only when a ConnectivityManager exists and its active network reports available; a
     * missing service, no active network or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 206));
            if (connectivityManager == null) return false;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNetworkName(Context context) {
        Transport.NetworkType networkType = getNetworkTypeEnum(context);
        return getNetworkTypeName(networkType);
    }

    /**
     * Unmatched input returns an empty string. A null networkType makes the switch throw
     * NullPointerException, and the catch then returns the initial empty value.
     */
    public static String getNetworkTypeName(Transport.NetworkType networkType) {
        String networkName = "";
        try {
            switch (networkType) {
                case NONE:
                    networkName = StringDecodeKt.decodeString(new byte[]{}, 232);
                    break;
                case WIFI:
                    networkName = StringDecodeKt.decodeString(new byte[]{}, 49);
                    break;
                case MOBILE_3G:
                    networkName = NativeStringDecoder.decodeString(new byte[]{}, 35);
                    break;
                case MOBILE_4G:
                    networkName = NativeStringDecoder.decodeString(new byte[]{}, 31);
                    break;
                case MOBILE:
                    networkName = NativeStringDecoder.decodeString(new byte[]{}, 192);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // ignore
        }
        return networkName;
    }
}

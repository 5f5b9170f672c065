/*
 * Stands for the Kuaishou ad SDK's device identifiers (com.kwad.sdk.utils.IdentityUtils), an SDK internal not in
 * this tree. Only what an app may read is given: the Android id and the OAID (OaidHelper); the device id, IMEI and
 * MAC address are not readable by apps here and come back empty.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.service.ServiceProvider;

public final class IdentityUtils {
    private IdentityUtils() {
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getOaid() {
        String oaid = OaidHelper.getOaid(ServiceProvider.getAppContext());
        return oaid == null ? "" : oaid;
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

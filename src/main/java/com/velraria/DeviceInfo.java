package com.velraria;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.File;
import java.util.UUID;

import app.ads.bridge.SdkManager;

/** Device facts that the ad layer sends with its loads and reports, and its environment checks. */
public final class DeviceInfo {
    private static final String PREFS = "device_info";
    private static String hardwareId;

    private DeviceInfo() {
    }

    private static Context context() {
        return SdkManager.sharedInstance().getContext();
    }

    /** Seconds since boot (the ad event windows count in seconds). */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    /** Whether the device has an su binary on a system path. */
    public static boolean checkRootStatus() {
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** 1 when ads may run here, 0 on a rooted device or an emulator. */
    public static int checkEnvironmentStatus() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        return emulator || checkRootStatus() ? 0 : 1;
    }

    /** The device's ANDROID_ID, or "" when there is no context. */
    public static String getDeviceId() {
        Context context = context();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A random id made once and kept: the user id of the ad loads. */
    public static synchronized String getHardwareId() {
        if (hardwareId == null) {
            Context context = context();
            if (context == null) {
                return "";
            }
            android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            hardwareId = prefs.getString("hardware_id", null);
            if (hardwareId == null) {
                hardwareId = UUID.randomUUID().toString();
                prefs.edit().putString("hardware_id", hardwareId).apply();
            }
        }
        return hardwareId;
    }

    public static String getUserId() {
        return getHardwareId();
    }

    /** The channel the app was shipped under: see {@link app.device.info.DeviceInfo#getVariant()}. */
    public static String getVariant() {
        return app.device.info.DeviceInfo.getVariant();
    }

    /** 1 in a debug run, else 0. */
    public static int getIntValue() {
        return app.device.info.DeviceInfo.getIntValue();
    }

    /** The device's USB-debugging setting (1 on). */
    public static int readIntProperty() {
        return app.device.info.DeviceInfo.readIntProperty();
    }
}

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

    /** The app's data folder (sent as the app's environment with the config and pay requests). */
    public static String getAppDataPath() {
        Context context = context();
        return context == null ? "" : context.getApplicationInfo().dataDir;
    }

    /** The id of this install: made once and kept (the hardware id). */
    public static String getInstallIdentity() {
        return getHardwareId();
    }

    /** 0 without a network, 1 on mobile data, 2 on Wi-Fi. */
    public static int getNetworkType() {
        Context context = context();
        if (context == null) {
            return 0;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    /** The app's label. */
    public static String getAppName() {
        Context context = context();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The variant kept with the reports (same as {@link #getVariant()}). */
    public static String getStoredVariant() {
        return getVariant();
    }

    /**
     * The address of a server the app talks to, by its key: the value set for that key (system
     * property or the app's device_info settings), or the given default.
     */
    public static String fetchRemoteConfig(String key, String defaultValue) {
        String value = key == null || key.isEmpty() ? null : System.getProperty(key);
        if (value == null || value.isEmpty()) {
            Context context = context();
            value = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        }
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    private static String cachedDeviceKey;

    /** The device's hardware name (Build.HARDWARE). */
    public static String getHardware() {
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }

    /** The device's brand (Build.BRAND). */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /** The build's id (Build.ID). */
    public static String getBuildId() {
        return Build.ID == null ? "" : Build.ID;
    }

    /** The device's serial number, or Build.UNKNOWN when the app may not read it. */
    @android.annotation.SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    /** When the device booted (wall-clock milliseconds). */
    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** A system property by its key, or "" when it is unset or can't be read. */
    public static String getSystemProperty2(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** The device id (ANDROID_ID), read once and kept for the run. */
    public static synchronized String getCachedDeviceKey() {
        if (cachedDeviceKey == null || cachedDeviceKey.isEmpty()) {
            cachedDeviceKey = getDeviceId();
        }
        return cachedDeviceKey;
    }

    /** The kernel's id of this boot, or "" where it can't be read. */
    public static String getStoredValue() {
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = in.readLine();
            return line == null ? "" : line.trim();
        } catch (java.io.IOException | SecurityException e) {
            return "";
        }
    }

    /** The advertising id (OAID) of the app's info, or "" before the app's start has bound it. */
    public static String getSessionToken() {
        try {
            String oaid = app.binding.state.AppBootstrap.INSTANCE.getOaid();
            return oaid == null ? "" : oaid;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getVersionName() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device id set for this device ("device_id" setting, see {@link #fetchRemoteConfig}), else ANDROID_ID. */
    public static String getDeviceIdOrOverride() {
        return fetchRemoteConfig("device_id", getDeviceId());
    }
}

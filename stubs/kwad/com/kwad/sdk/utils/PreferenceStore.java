/*
 * Stands for the Kuaishou ad SDK's stored settings (com.kwad.sdk.utils.PreferenceStore), an SDK internal
 * not in this tree: records kept in the SDK's SharedPreferences file, in the SDK's context
 * (the one given to KsAdSDK.init, or the one a save is called with).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.api.KsAdSDK;

public class PreferenceStore {
    static final String FILE = "ksadsdk_pref";
    static final String KEY_SHOW_CLOSE_RECORD = "interstitial_show_close_record";
    static final String KEY_SHOW_FREQUENCY = "interstitial_show_frequency";
    static final String KEY_PUSH_AD_SHOW_TIME = "push_ad_show_time";
    static final String KEY_UUID = "uuid";
    static final String KEY_DID = "did";
    static final String KEY_EGID = "egid";
    static final String KEY_EGID_TIMESTAMP = "egid_timestamp";
    static final String KEY_FINGERPRINT = "device_fingerprint";

    private static Context context;

    private static SharedPreferences prefs(Context given) {
        if (given != null) {
            context = given.getApplicationContext() != null ? given.getApplicationContext() : given;
        }
        Context c = context != null ? context : KsAdSDK.getContext();
        return c == null ? null : c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        SharedPreferences p = prefs(null);
        return p == null ? null : p.getString(key, null);
    }

    private static void put(Context given, String key, String value) {
        SharedPreferences p = prefs(given);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static String getShowCloseRecord() {
        return get(KEY_SHOW_CLOSE_RECORD);
    }

    public static void saveShowCloseRecord(Context context, String record) {
        put(context, KEY_SHOW_CLOSE_RECORD, record);
    }

    public static String getShowFrequency() {
        return get(KEY_SHOW_FREQUENCY);
    }

    public static void saveShowFrequency(Context context, String record) {
        put(context, KEY_SHOW_FREQUENCY, record);
    }

    private static SharedPreferences file(String name) {
        Context c = context != null ? context : KsAdSDK.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A flag in the named preferences file of the SDK. */
    public static void putBoolean(String fileName, String key, boolean value) {
        SharedPreferences p = file(fileName);
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        SharedPreferences p = file(fileName);
        return p == null ? defaultValue : p.getBoolean(key, defaultValue);
    }

    /** A number in the named preferences file of the SDK. */
    public static void putInt(String fileName, String key, int value) {
        SharedPreferences p = file(fileName);
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        SharedPreferences p = file(fileName);
        return p == null ? defaultValue : p.getInt(key, defaultValue);
    }

    /** A text in the named preferences file of the SDK. */
    public static void putString(String fileName, String key, String value) {
        SharedPreferences p = file(fileName);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static String getString(String fileName, String key, String defaultValue) {
        SharedPreferences p = file(fileName);
        return p == null ? defaultValue : p.getString(key, defaultValue);
    }

    /** When a pop-up (push) ad was last shown, in ms; 0 when never. */
    public static void savePushAdShowTime(long time) {
        SharedPreferences p = prefs(null);
        if (p != null) {
            p.edit().putLong(KEY_PUSH_AD_SHOW_TIME, time).apply();
        }
    }

    public static long getLatestAdPushTime() {
        SharedPreferences p = prefs(null);
        return p == null ? 0L : p.getLong(KEY_PUSH_AD_SHOW_TIME, 0L);
    }
 
    /** This install's id: made once, then kept ("" before init). */
    public static synchronized String getUuid() {
        SharedPreferences p = prefs(null);
        if (p == null) {
            return "";
        }
        String uuid = p.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            p.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** The device id records of the egid component (did, egid and its expiry, the device fingerprint). */
    public static String getDid(Context context) {
        SharedPreferences p = prefs(context);
        return p == null ? "" : p.getString(KEY_DID, "");
    }

    public static void saveDid(Context context, String did) {
        put(context, KEY_DID, did);
    }

    public static String getEgid(Context context) {
        SharedPreferences p = prefs(context);
        return p == null ? "" : p.getString(KEY_EGID, "");
    }

    public static void saveEgid(Context context, String egid) {
        put(context, KEY_EGID, egid);
    }

    public static long getEgidTimestamp(Context context) {
        SharedPreferences p = prefs(context);
        return p == null ? 0L : p.getLong(KEY_EGID_TIMESTAMP, 0L);
    }

    public static void saveEgidTimestamp(Context context, long timestamp) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putLong(KEY_EGID_TIMESTAMP, timestamp).apply();
        }
    }

    public static String getSavedFingerprint(Context context) {
        SharedPreferences p = prefs(context);
        return p == null ? "" : p.getString(KEY_FINGERPRINT, "");
    }

    public static void saveFingerprint(Context context, String fingerprint) {
        put(context, KEY_FINGERPRINT, fingerprint);
    }
}

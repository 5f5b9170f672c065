package app.assets.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ads.bridge.SdkManager;

/** Values kept in the app's named preference files (file name, key). */
public final class SharedPrefsHelper {
    private SharedPrefsHelper() {
    }

    private static SharedPreferences prefs(String file) {
        return SdkManager.sharedInstance().getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return prefs(file).getInt(key, defaultValue);
    }

    public static void putInt2(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    /** A JSON object's entries as text values. */
    public static Map<String, String> jsonToMap(String json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }
}

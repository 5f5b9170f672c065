package app.assets.config;

import org.json.JSONObject;

/** Typed reads of the config JSON with a fallback for a missing or mistyped key. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String getStringOrDefault(JSONObject obj, String key, String def) {
        if (obj == null || key == null || !obj.has(key) || obj.isNull(key)) {
            return def;
        }
        return obj.optString(key, def);
    }

    public static int getIntOrDefault(JSONObject obj, String key, int def) {
        if (obj == null || key == null || !obj.has(key)) {
            return def;
        }
        return obj.optInt(key, def);
    }
}

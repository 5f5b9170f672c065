package app.assets.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * The app's build-time settings table behind CacheManager: the values set in the manifest's
 * application meta-data (config file names, channel), read once per key through DeviceUtil.
 */
public final class AssetConfigLoader2 {
    private static AssetConfigLoader2 instance;
    private final Context context;

    private AssetConfigLoader2(Context context) {
        this.context = context;
    }

    public static synchronized AssetConfigLoader2 getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new AssetConfigLoader2(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** The value set for the key, or "". */
    public String translate(String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        return DeviceUtil.getMetaDataString(context, key);
    }

    /** Whether the key names a config file that the app bundles in its assets. */
    public boolean matchesAsset(Context context, String key) {
        return FileUtils.assetExists(translate(key), context);
    }

    /** The value set for the key, or the given default. */
    public String findPartialValue(String key, String value) {
        String found = translate(key);
        return TextUtils.isEmpty(found) ? value : found;
    }

    /** The value set for the key, or the given flag as text. */
    public String resolve(String key, boolean value) {
        return findPartialValue(key, String.valueOf(value));
    }

    /** The value of the first key, else of the second, else the default. */
    public String findValue(String first, String second, String third) {
        String found = translate(first);
        return TextUtils.isEmpty(found) ? findPartialValue(second, third) : found;
    }
}

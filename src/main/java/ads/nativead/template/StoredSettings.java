package ads.nativead.template;

import com.plugin.config.WebCacheHelper;

/** The templates' layout settings: a stored value of the app's key-value store, by key. */
public final class StoredSettings {
    private StoredSettings() {
    }

    public static String getString(String key) {
        return WebCacheHelper.readStoredValue(key);
    }
}

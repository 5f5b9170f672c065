package com.config.store;

import com.plugin.config.WebCacheHelper;

/** The stored-config lookup under the name KsGroupAgent uses; hands on to WebCacheHelper. */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String readStoredValue(String key) {
        return WebCacheHelper.readStoredValue(key);
    }
}

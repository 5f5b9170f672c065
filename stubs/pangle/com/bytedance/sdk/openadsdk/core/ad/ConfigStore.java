// Stand-in for the Pangle SDK's own missing internals: the store of a page's last event times by
// section and key (written from its caller core.report.EventReporter); kept in memory here.
package com.bytedance.sdk.openadsdk.core.ad;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final Map<String, String> values = new HashMap<>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String section, String key, String value) {
        values.put(section + "/" + key, value);
    }

    /** (for core.settings.DeviceInfoReporter) a value by its key, or the default. */
    public synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }
}

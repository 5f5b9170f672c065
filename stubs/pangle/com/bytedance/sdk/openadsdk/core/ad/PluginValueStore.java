// Stand-in for the Pangle SDK's own missing internals: the values that the host plugin sets and reads
// back by tag and key (written from its caller core.ad.PitayaPluginAdapter); kept in memory here.
package com.bytedance.sdk.openadsdk.core.ad;

import java.util.HashMap;
import java.util.Map;

public final class PluginValueStore {
    private static final PluginValueStore INSTANCE = new PluginValueStore();
    private final Map<String, String> values = new HashMap<>();

    public static PluginValueStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setValue(String tag, String key, String value) {
        values.put(tag + "/" + key, value);
    }

    public synchronized String getValue(String tag, String key) {
        return values.get(tag + "/" + key);
    }
}

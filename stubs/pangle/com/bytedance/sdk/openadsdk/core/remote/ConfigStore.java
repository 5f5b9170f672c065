// Stand-in for the Pangle SDK's own missing internals: the store of the remote session/cache
// block that SdkSettings.parse reads from the fetched settings (written from its callers: the
// editor collects the values and commit() makes them the store's current values).
package com.bytedance.sdk.openadsdk.core.remote;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final Map<String, Object> values = new HashMap<>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String name) {
        return values.get(name);
    }

    public synchronized void clear() {
        values.clear();
    }

    public static class Editor {
        private final Map<String, Object> pending = new HashMap<>();

        private Editor set(String name, Object value) {
            pending.put(name, value);
            return this;
        }

        public Editor setDuration(long v) { return set("duration", v); }
        public Editor setCount(int v) { return set("count", v); }
        public Editor setRatio(float v) { return set("ratio", v); }
        public Editor setName(String v) { return set("name", v); }
        public Editor setVersion(String v) { return set("version", v); }
        public Editor setEnabled(boolean v) { return set("enabled", v); }
        public Editor setCode(int v) { return set("code", v); }
        public Editor setLevel(int v) { return set("level", v); }
        public Editor setMode(int v) { return set("mode", v); }
        public Editor setType(int v) { return set("type", v); }
        public Editor setFlags(int v) { return set("flags", v); }
        public Editor setTag(String v) { return set("tag", v); }
        public Editor setConfig(JSONObject v) { return set("config", v); }
        public Editor setLimit(int v) { return set("limit", v); }
        public Editor setBucket(int v) { return set("bucket", v); }

        public void commit() {
            synchronized (INSTANCE) {
                INSTANCE.values.putAll(pending);
            }
        }
    }
}

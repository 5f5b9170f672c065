/* Stands for the Pangle plugin runtime's host settings (com.bytedance.pangle.PluginSettings): the callback that decodes a
 * plugin's description file and the plugins' dependency configs, as the host sets them. Written from loader.PluginLoader. */
package com.bytedance.pangle;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginSettings {
    private static final PluginSettings INSTANCE = new PluginSettings();
    private volatile ZeusPluginDecodeCallback decodeCallback;
    private final Map<String, JSONObject> dependencyConfigs = new ConcurrentHashMap<>();

    public static PluginSettings getInstance() {
        return INSTANCE;
    }

    public ZeusPluginDecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(ZeusPluginDecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /** Per plugin package, its dependency config. */
    public Map<String, JSONObject> getDependencyConfigs() {
        return dependencyConfigs;
    }
}

// Stands for the Pangle plugin runtime's plugin registry (missing from the tree): one placeholder
// Plugin per name; written from its callers (service/proxy/ServiceProxy, Zeus).
package com.bytedance.pangle.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized Plugin getPlugin(String name) {
        Plugin plugin = plugins.get(name);
        if (plugin == null) {
            plugin = new Plugin(name);
            plugins.put(name, plugin);
        }
        return plugin;
    }
}

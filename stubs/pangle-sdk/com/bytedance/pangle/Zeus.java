// Stands for the Pangle plugin runtime's entry "Zeus" (missing from the tree). There is no plugin
// APK to install: the runtime counts as initialised, and loading a plugin gives its placeholder the
// host's own class loader. Written from its callers (service/proxy/ServiceProxy).
package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

public class Zeus {
    public static boolean hasInit() {
        return true;
    }

    public static Plugin getPlugin(String name) {
        return PluginManager.getInstance().getPlugin(name);
    }

    public static boolean loadPlugin(String name) {
        Plugin plugin = getPlugin(name);
        if (plugin.mClassLoader == null) {
            plugin.mClassLoader = Zeus.class.getClassLoader();
        }
        return true;
    }
}

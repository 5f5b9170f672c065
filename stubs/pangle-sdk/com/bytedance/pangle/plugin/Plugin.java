// Stands for the Pangle plugin runtime's plugin record (missing from the tree). No plugin APK ships
// with this app: a plugin here is a plain placeholder whose classes come from the host's own class
// loader. Written from its callers (service/proxy/ServiceProxy, loader/PluginLoader).
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.loader.PluginLoader;

import java.util.HashSet;
import java.util.Set;

public class Plugin {
    public final String mPkgName;
    public PluginClassLoader mClassLoader;
    /** Native libraries the plugin takes from the host app. */
    public final Set<String> mSharedHostSos = new HashSet<>();

    public Plugin(String pkgName) {
        this.mPkgName = pkgName;
    }

    /** Installed when some version of it stands in the plugin folder and is recorded as installed. */
    public boolean isInstalled() {
        return PluginLoader.findLatestVersion(mPkgName) != -1;
    }

    // (for api.plugin.handler.PluginApiHandler) a placeholder plugin carries no config
    // and no version.
    public String getJsonConfig() {
        return null;
    }

    public int getApiVersionCode() {
        return 0;
    }

    public int getInternalVersionCode() {
        return 0;
    }

    public int getVersion() {
        return 0;
    }
}

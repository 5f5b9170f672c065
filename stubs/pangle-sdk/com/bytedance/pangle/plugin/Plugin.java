// Stands for the Pangle plugin runtime's plugin record (missing from the tree). No plugin APK ships
// with this app: a plugin here is a plain placeholder whose classes come from the host's own class
// loader. Written from its callers (service/proxy/ServiceProxy).
package com.bytedance.pangle.plugin;

import java.util.HashSet;
import java.util.Set;

public class Plugin {
    public final String mPkgName;
    public ClassLoader mClassLoader;
    /** Native libraries the plugin takes from the host app. */
    public final Set<String> mSharedHostSos = new HashSet<>();

    public Plugin(String pkgName) {
        this.mPkgName = pkgName;
    }
}

// Stand-in for the Pangle SDK's own missing internals: which plugin versions take a message's values
// directly rather than wrapped under one key. The rule is the one PluginCacheManager writes out inline
// (versions from 6800 up to, not including, 7000).
package com.bytedance.sdk.openadsdk.bridge.compat;

public final class CallbackSerializer {
    private CallbackSerializer() {
    }

    public static boolean isSupported(int versionCode) {
        return versionCode >= 6800 && versionCode < 7000;
    }

    public static boolean canPassDirectly(int pluginVersion) {
        return isSupported(pluginVersion);
    }
}

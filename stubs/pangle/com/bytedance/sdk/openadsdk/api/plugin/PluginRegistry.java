// Stand-in for the Pangle SDK's own missing internals: the registry of the SDK's plugins and the
// host's plugin listeners (written from its caller api.plugin.handler.PluginApiHandler). No plugin
// APK ships with this app: no plugin has a version; listeners are kept.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();
    private final List<TTPluginListener> listeners = new CopyOnWriteArrayList<>();

    public static PluginRegistry getInstance(Context context) {
        return INSTANCE;
    }

    public void addPluginListener(TTPluginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static String getPluginVersion(String pluginPkg) {
        return null;
    }

    public static String getFallbackPluginVersion(String pluginPkg) {
        return null;
    }
}

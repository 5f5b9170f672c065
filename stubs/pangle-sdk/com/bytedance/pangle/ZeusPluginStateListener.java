/* Stands for the Pangle plugin runtime's plugin-state listener (com.bytedance.pangle.ZeusPluginStateListener): the
 * runtime posts each plugin's state changes (e.g. install started/finished) to the registered listeners. Written from
 * loader.PluginLoader. */
package com.bytedance.pangle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ZeusPluginStateListener {
    private static final List<ZeusPluginStateListener> LISTENERS = new CopyOnWriteArrayList<>();

    public abstract void onPluginStateChange(String packageName, int state);

    public static void register(ZeusPluginStateListener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(ZeusPluginStateListener listener) {
        LISTENERS.remove(listener);
    }

    public static void postStateChange(String packageName, int state) {
        for (ZeusPluginStateListener l : LISTENERS) {
            l.onPluginStateChange(packageName, state);
        }
    }
}

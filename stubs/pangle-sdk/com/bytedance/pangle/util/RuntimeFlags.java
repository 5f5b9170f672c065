/* Stands for the Pangle plugin runtime's switches (com.bytedance.pangle.util.RuntimeFlags): whether a dependent plugin's
 * dex is injected into its owner's loader (off: a child plugin class loader is chained instead). Written from PluginLoader. */
package com.bytedance.pangle.util;

public final class RuntimeFlags {
    private static volatile boolean dexInjection;

    private RuntimeFlags() {
    }

    public static boolean useDexInjection() {
        return dexInjection;
    }

    public static void setUseDexInjection(boolean on) {
        dexInjection = on;
    }
}

/* Stands for the Pangle plugin runtime's dex-path injection (com.bytedance.pangle.plugin.DexPathInjector), which in the
 * real runtime appends dex files to a loaded class loader. No dex is loaded here: the path is added to the plugin class
 * loader's dex path list. Written from loader.PluginLoader. */
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.PluginClassLoader;

public final class DexPathInjector {
    private DexPathInjector() {
    }

    public static boolean injectDexPath(ClassLoader loader, String dexPath) {
        if (!(loader instanceof PluginClassLoader) || dexPath == null || dexPath.isEmpty()) {
            return false;
        }
        ((PluginClassLoader) loader).addDexPath(dexPath);
        return true;
    }
}

// Stands for the Pangle plugin runtime's entry "Zeus" (missing from the tree). There is no plugin
// APK to install: the runtime counts as initialised, and loading a plugin gives its placeholder the
// host's own class loader. Written from its callers (service/proxy/ServiceProxy).
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

public class Zeus {
    public static boolean hasInit() {
        return true;
    }

    public static Plugin getPlugin(String name) {
        return PluginManager.getInstance().getPlugin(name);
    }

    /** Whether some version of the plugin is installed in the plugin folder (the carried PluginLoader looks). */
    public static boolean isPluginInstalled(String name) {
        return getPlugin(name).isInstalled();
    }

    public static boolean loadPlugin(String name) {
        Plugin plugin = getPlugin(name);
        if (plugin.mClassLoader == null) {
            plugin.mClassLoader = new PluginClassLoader(null, null, null, Zeus.class.getClassLoader());
        }
        return true;
    }

    private static volatile Application app;

    /** Gives the runtime the host application. */
    public static void init(Application application) {
        app = application;
    }

    /** The host application: the one given to init, else the process's current application. */
    public static Application getAppApplication() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return app;
    }

    // (for api.plugin.handler.PluginApiHandler) no plugin APK here: nothing to uninstall,
    // and a plugin counts as loaded once its placeholder has the host's class loader.
    public static void unInstallPlugin(String name) {
    }

    public static boolean isPluginLoaded(String name) {
        return getPlugin(name).mClassLoader != null;
    }
}

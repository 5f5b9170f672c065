/*
 * Stands for the Kuaishou ad SDK's plugin context wrapping (com.kwad.library.themewrap.PluginContextHelper), an
 * SDK internal not in this tree, which swaps in a loaded plugin's resources, class loader and theme. No plugin
 * is loaded here, so there is nothing to swap in: each wrap hands back what the host gives, and the theme is
 * the host's with the wanted style applied.
 */
package com.kwad.library.themewrap;

import android.content.Context;
import android.content.res.Resources;

public final class PluginContextHelper {
    private PluginContextHelper() {
    }

    public static Context wrapContext(Context context, String pluginName) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginName) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginName) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    public static Resources.Theme createTheme(Resources.Theme newTheme, Resources.Theme cachedTheme, int themeResId, String pluginName) {
        Resources.Theme theme = newTheme != null ? newTheme : cachedTheme;
        if (theme != null && themeResId != 0) {
            theme.applyStyle(themeResId, true);
        }
        return theme;
    }
}

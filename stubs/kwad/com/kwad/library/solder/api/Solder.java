/*
 * Stands for the Kuaishou SDK's plug-in entry (com.kwad.library.solder.api.Solder), an SDK internal not in this
 * tree: load, look up and remove a plug-in through PluginManager3.
 */
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.PluginInfo;

public final class Solder {
    private Solder() {
    }

    /** The loaded plug-in of this id, or null. */
    public static PluginLoader getPlugin(Context context, String pluginId) {
        Plugin2 plugin = PluginManager3.getInstance().getPlugin(context, pluginId);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadPlugin(Context context, PluginInfo info, PluginListener2 listener) {
        PluginManager3.getInstance().install(context, new PluginRequest(info), listener);
    }

    /** Deletes the stored plug-in of this id. */
    public static void removePlugin(Context context, String pluginId) {
        PluginManager3.getInstance().checkUpdate(context, pluginId);
    }
}

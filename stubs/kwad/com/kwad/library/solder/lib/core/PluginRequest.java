/*
 * Stands for the Kuaishou SDK's plug-in load request (com.kwad.library.solder.lib.core.PluginRequest), an SDK
 * internal not in this tree: the task that Solder.loadPlugin submits; its plug-in is a
 * com.kwad.library.plugin.PluginLoader on the downloaded file.
 */
package com.kwad.library.solder.lib.core;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

public class PluginRequest extends PluginTask<PluginLoader> {
    public PluginRequest(PluginInfo info) {
        super(info);
    }

    @Override
    public PluginLoader createPlugin(String name) {
        return new PluginLoader(name);
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final PluginManager3 getPluginManager() {
        return PluginManager3.getInstance();
    }

    /** A plug-in of this id was stored before (the download replaces it). */
    public final boolean isUpgrade() {
        PluginManager host = getStorage();
        String id = getPluginId();
        return host != null && id != null && new File(host.getStorage().getPathByName(id)).exists();
    }
}

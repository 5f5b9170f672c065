/*
 * Stands for the Kuaishou SDK's plug-in host (com.kwad.library.solder.lib.core.PluginManager), an SDK internal not
 * in this tree: what a task reaches through getStorage() (PluginManager2 implements it).
 */
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.SolderConfig;

public interface PluginManager {
    SolderConfig getExtensions();

    PluginInstaller getInstaller();

    PluginDownloader getDownloader();

    PluginStore getStorage();

    PluginListener getListener();
}

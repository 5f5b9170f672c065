/*
 * Stands for the Kuaishou SDK's plug-in installer contract (com.kwad.library.solder.lib.core.PluginInstaller), an
 * SDK internal not in this tree (solder.lib.PluginLoader implements it).
 */
package com.kwad.library.solder.lib.core;

public interface PluginInstaller {
    void loadPlugin(PluginTask task);

    Plugin2 getLoadedPlugin(String pluginId);
}

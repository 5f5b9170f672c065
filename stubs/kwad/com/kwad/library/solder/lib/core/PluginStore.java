/*
 * Stands for the Kuaishou SDK's plug-in store contract (com.kwad.library.solder.lib.core.PluginStore), an SDK
 * internal not in this tree (DefaultPluginStore implements it).
 */
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginStore {
    void deleteVersion(String id, String version);

    String getPluginPath(String id, String version);

    String install(Plugin2 plugin) throws PluginError.InstallError;

    void deleteByName(String name);

    String getPathByName(String name);

    File createFile(String url, boolean useFixedName) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verify(String id, String version, String md5);
}

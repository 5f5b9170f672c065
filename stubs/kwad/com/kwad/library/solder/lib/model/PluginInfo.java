/*
 * Stands for the Kuaishou SDK's plug-in description (com.kwad.library.solder.lib.model.PluginInfo), an SDK
 * internal not in this tree: the fields that the loaders set and the framework reads.
 */
package com.kwad.library.solder.lib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PluginInfo {
    /** Id of the plug-in: its folder in the store. */
    public String pluginId;
    public String version;
    /** MD5 of the downloaded file. */
    public String bundleId;
    /** Name of a plug-in shipped in the app's assets (forceUpdate copies it instead of downloading). */
    public String hash;
    public boolean forceUpdate;
    public long size;
    public String downloadUrl;
    public boolean wifiOnly;
    public boolean retryWifiOnly;
    /** MD5 of each file within the plug-in, by file name. */
    public Map<String, String> fileHashes = new HashMap<>();
    /** Loader into which the plug-in's native folder goes (null: the framework's own). */
    public ClassLoader classLoader;
    public List<String> parentFirstClassNames;
    public List<String> parentFirstPackages;
    public boolean enable;
    public boolean autoLoad;
    public boolean isPreload;
    public String soVariant;
    public String pluginName;
    public String pluginDesc;
    public boolean descEnabled;

    @Override
    public String toString() {
        return "PluginInfo{" + pluginId + ", " + version + ", " + downloadUrl + "}";
    }
}

/*
 * Stands for the Kuaishou SDK's stored plug-in version (com.kwad.library.solder.lib.model.PluginCandidate), an
 * SDK internal not in this tree: one id/version folder found in the store; newest first.
 */
package com.kwad.library.solder.lib.model;

public final class PluginCandidate implements Comparable<PluginCandidate> {
    public String pluginId;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(PluginCandidate other) {
        String a = version == null ? "" : version;
        String b = other.version == null ? "" : other.version;
        return b.compareTo(a);
    }
}

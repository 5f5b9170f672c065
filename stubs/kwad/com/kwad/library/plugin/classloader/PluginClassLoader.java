/*
 * Stands for the Kuaishou SDK's host-side class loader (com.kwad.library.plugin.classloader.PluginClassLoader), an
 * SDK internal not in this tree: the parent of a plug-in's loader, handing every class to the host's loader.
 */
package com.kwad.library.plugin.classloader;

public final class PluginClassLoader extends ClassLoader {
    public PluginClassLoader(ClassLoader host) {
        super(host);
    }
}

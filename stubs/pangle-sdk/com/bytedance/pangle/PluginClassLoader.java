/* Stands for the Pangle plugin runtime's plugin class loader (com.bytedance.pangle.PluginClassLoader). The engine that
 * loads a plug-in's dex is not rebuilt: this loader reads no dex file; it keeps the dex path it was given, asks its parent
 * (the host's class loader when none is given) and then the other plugins' loaders attached to it. Written from its
 * callers (loader.PluginLoader, plugin.DexPathInjector, service.proxy.ServiceProxy through Plugin.mClassLoader). */
package com.bytedance.pangle;

import java.util.ArrayList;
import java.util.List;

public class PluginClassLoader extends ClassLoader {
    private final List<String> dexPaths = new ArrayList<>();
    private volatile List<ClassLoader> otherPluginClassLoaders = new ArrayList<>();

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(parent != null ? parent : PluginClassLoader.class.getClassLoader());
        addDexPath(dexPath);
    }

    /** Adds entries of a path list (separated by the platform's path separator) to this loader's dex path. */
    public synchronized void addDexPath(String dexPath) {
        if (dexPath == null || dexPath.isEmpty()) {
            return;
        }
        for (String p : dexPath.split(java.io.File.pathSeparator)) {
            if (!p.isEmpty() && !dexPaths.contains(p)) {
                dexPaths.add(p);
            }
        }
    }

    public void setOtherPluginClassLoader(List<ClassLoader> loaders) {
        this.otherPluginClassLoaders = loaders != null ? new ArrayList<>(loaders) : new ArrayList<ClassLoader>();
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (ClassLoader other : otherPluginClassLoaders) {
            try {
                return other.loadClass(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }
}

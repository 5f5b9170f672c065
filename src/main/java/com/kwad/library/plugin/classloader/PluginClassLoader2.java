/*
 * Loads classes from a plugin dex child-first: it looks in the plugin before asking its parent.
 * Classes named in the parent-first list, or under a parent-first package, instead go through the
 * normal parent-first ClassLoader order. When the plugin's own library path has no native library
 * of the requested name, the lookup falls back to the host loader, but only if that loader is a
 * BaseDexClassLoader. The constructor walks the parent chain to its root and logs the root
 * loader's class name.
 */
package com.kwad.library.plugin.classloader;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.http.log.LogManager;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

public final class PluginClassLoader2 extends BaseDexClassLoader {

    /**
     * The same object as the parent given to super, kept for the native library fallback in
     * findLibrary.
     */
    private final ClassLoader hostClassLoader;
    /**
     * A null list disables the matching parent-first check in loadClass.
     */
    private final List<String> parentFirstClassNames;
    private final List<String> parentFirstPackages;

    public PluginClassLoader2(ClassLoader parent, String dexPath, @Nullable File optimizedDirectory,
                              String librarySearchPath, List<String> parentFirstClassNames,
                              List<String> parentFirstPackages) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        ClassLoader findClassLoaderWithParent = parent;
        this.hostClassLoader = parent;
        this.parentFirstClassNames = parentFirstClassNames;
        this.parentFirstPackages = parentFirstPackages;
        // Follows getParent until it reaches the loader whose parent is null, logs that root
        // loader's class name and returns.
        while (true) {
            ClassLoader classLoader = findClassLoaderWithParent;
            if (classLoader.getParent() != null) {
                findClassLoaderWithParent = classLoader.getParent();
            } else {
                LogManager.logWarning(StringDecodeKt.decode(new byte[]{}, 51),
                        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 162))
                        .append(findClassLoaderWithParent.getClass().getName()).toString());
                return;
            }
        }
    }

    @Override
    public final String findLibrary(String libraryName) {
        // Searches the library search path passed to the constructor.
        String findLibrary = super.findLibrary(libraryName);
        // A null or empty result falls back to the host loader. If the host is not a
        // BaseDexClassLoader, that empty result is returned as it is.
        if (TextUtils.isEmpty(findLibrary) && (this.hostClassLoader instanceof BaseDexClassLoader)) {
            new StringBuilder(StringDecodeKt.decode(new byte[]{}, 118))
                    .append(libraryName)
                    .append(NativeStringDecoder.decode(new byte[]{}, 87));
            return ((BaseDexClassLoader) this.hostClassLoader).findLibrary(libraryName);
        }
        return findLibrary;
    }

    @Override // java.lang.ClassLoader
    public final Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // An exact name match uses super.loadClass, which asks the parent before calling
        // findClass.
        if (this.parentFirstClassNames != null && this.parentFirstClassNames.contains(className)) {
            LogManager.logWarning(StringDecodeKt.decode(new byte[]{}, 180),
                    new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 77))
                    .append(className)
                    .append(NativeStringDecoder.decode(new byte[]{}, 180)).toString());
            return super.loadClass(className, resolve);
        } else if (this.parentFirstPackages != null) {
            for (String packageName : this.parentFirstPackages) {
                // A class matches when its name starts with the package name followed by a decoded
                // suffix.
                if (className.startsWith(CommonUtils.builderOf(packageName)
                        .append(StringDecodeKt.decode(new byte[]{}, 121)).toString())) {
                    return super.loadClass(className, resolve);
                }
            }
        }
        // Returning an already defined class avoids defining it a second time, which would throw
        // LinkageError.
        Class<?> findLoadedClass = findLoadedClass(className);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            // The plugin dex is searched before the parent.
            return findClass(className);
        } catch (ClassNotFoundException e) {
            try {
                return getParent().loadClass(className);
            } catch (ClassNotFoundException e2) {
                // The plugin's own lookup failure is attached to the parent's exception, so both
                // appear in the trace.
                e2.addSuppressed(e);
                throw e2;
            }
        }
    }
}

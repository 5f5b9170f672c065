/*
 * Loads one plugin file for the host. onLoad creates an optimized-code directory beside the plugin
 * and builds a child-first class loader over the plugin file, then builds a Resources object from
 * the same path, and the two getters hand these out afterwards. Call onLoad first, because both
 * getters return null until it has succeeded. A failure to create the directory is reported as
 * LoadError 4002 and a failure to build resources as 4006.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.classloader.PluginClassLoader;
import com.kwad.library.plugin.classloader.PluginClassLoader2;
import com.kwad.library.resource.PluginResources;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileStreams;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

/**
 * 插件加载器。
 * 用于加载插件，提供插件的 {@link ClassLoader} 和 {@link Resources}。
 */
public final class PluginLoader extends DexPluginLoader {

    /**
     * Set only by onLoad and only after the class loader has been created, so it can be null while
     * pluginClassLoader is already set.
     */
    private Resources pluginResources;
    private PluginClassLoader2 pluginClassLoader;

    public PluginLoader(String pluginName) {
        super(pluginName);
    }

    /**
     * The plugin classes get a PluginClassLoader wrapping this class's own loader as parent, so
     * host classes are reachable through it. The native library search path comes from the
     * inherited file field.
     */
    private PluginClassLoader2 createClassLoader(File optimizedDir, File pluginFile) {
        File dexOutputDir = null;
        // Below API 26 the optimized directory is only passed on when it is readable and writable
        if (Build.VERSION.SDK_INT < 26) {
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }
            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }
            // If the permission changes did not take effect, dexOutputDir stays null and the
            // loader is built with no optimized directory.
            if (optimizedDir.canRead() && optimizedDir.canWrite()) {
                dexOutputDir = optimizedDir;
            }
        } else {
            // From API 26 on, the directory is passed without any permission check.
            dexOutputDir = optimizedDir;
        }
        // The cast requires this class to have been loaded by a BaseDexClassLoader, otherwise it
        // throws ClassCastException.
        BaseDexClassLoader baseDexClassLoader = (BaseDexClassLoader) PluginLoader.class.getClassLoader();
        return new PluginClassLoader2(new PluginClassLoader(baseDexClassLoader), pluginFile.getAbsolutePath(), dexOutputDir, this.file.getAbsolutePath(),
            this.info.parentFirstClassNames, this.info.parentFirstPackages);
    }

    /**
     * The directory is a sibling of the plugin file, named by the config. forceMkdir throws
     * IOException when it cannot create it, and onLoad turns that into error 4002.
     */
    private File ensureOptimizedDir(File pluginFile) throws IOException {
        File optimizedDir = new File(pluginFile.getParentFile(), config.getOdexDirName());
        FileStreams.forceMkdir(optimizedDir);
        return optimizedDir;
    }

    @Override // com.kwad.library.solder.lib.DexPluginLoader
    public final void onLoad(Context context, String pluginPath) throws PluginError.LoadError {
        super.onLoad(context, pluginPath);
        File pluginFile = new File(pluginPath);
        File optimizedDir = null;
        try {
            optimizedDir = ensureOptimizedDir(pluginFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            // Android 14 rejects dynamically loaded code from writable files for apps targeting
            // API 34. Both the plugin file and its directory are therefore made read-only, and any
            // failure here is swallowed so loading continues.
            if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                pluginFile.setReadOnly();
                optimizedDir.setReadOnly();
            }
        } catch (Throwable ignored) {
        }
        // Exceptions from building the class loader are not wrapped and propagate as they are.
        this.pluginClassLoader = createClassLoader(optimizedDir, pluginFile);
        try {
            // Context is dereferenced here without the null check used above, so onLoad needs a
            // non-null context.
            this.pluginResources = PluginResources.getResources(context, context.getResources(), pluginPath);
        } catch (Exception e) {
            LogManager.stackTraceToString(e);
            throw new PluginError.LoadError(e, 4006);
        }
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 36)).append(this.pluginClassLoader)
                .append(StringDecodeKt.decode(new byte[]{}, 83)).append(this.pluginResources);
    }

    /**
     * 获取加载插件的资源实例。
     */
    public final Resources getResources() {
        // Null until onLoad has built the resources.
        return this.pluginResources;
    }

    /**
     * 获取加载插件的类加载器。
     */
    public final PluginClassLoader2 getPluginClassLoader() {
        // Null before onLoad, and it stays set even if resource creation then fails.
        return this.pluginClassLoader;
    }
}

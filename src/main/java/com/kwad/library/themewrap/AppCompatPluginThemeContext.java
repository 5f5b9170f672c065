/*
 * Lets an AppCompat theme wrapper stand in for a host context on behalf of a named plugin. The
 * application context, class loader, resources, system services and theme are each passed through
 * PluginContextHelper with the plugin name. Base context, delegated context and component
 * callbacks go straight to the host. The constructor seeds the superclass with the host's theme
 * id, then may overwrite themeResId from a reflective call. getTheme and setTheme share themeResId
 * and cachedTheme.
 */
package com.kwad.library.themewrap;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

@SuppressLint("RestrictedApi")
public final class AppCompatPluginThemeContext extends ContextThemeWrapper implements DelegateContext {
    private final ContextThemeWrapper hostContext;
    private String pluginName;
    private Resources.Theme cachedTheme;
    private int themeResId;

    public AppCompatPluginThemeContext(ContextThemeWrapper hostContext, String pluginName) {
        super(hostContext, hostContext.getThemeResId());
        this.hostContext = hostContext;
        this.pluginName = pluginName;

        // Take over the host's theme resource id, read reflectively; failures are ignored.
        try {
            // Only a non-null result replaces themeResId. A non-Integer result throws
            // ClassCastException, which the catch swallows, so themeResId keeps its default of 0.
            Object obj = ReflectUtils.invoke(hostContext, StringDecodeKt.decodeString(new byte[]{}, 203), NativeStringDecoder.decodeString(new byte[]{}, 71));
            if (obj != null) {
                this.themeResId = (Integer) obj;
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginContextHelper.wrapContext(hostContext.getApplicationContext(), pluginName);
    }

    @Override
    public final Context getBaseContext() {
        return hostContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        // The superclass reads the loader from the base context it was built with (the host), and
        // the helper then layers the plugin name over that loader.
        return PluginContextHelper.wrapClassLoader(super.getClassLoader(), pluginName);
    }

    @Override
    public final Context getDelegatedContext() {
        return hostContext;
    }

    @Override
    public final Resources getResources() {
        return PluginContextHelper.wrapResources(hostContext.getResources(), pluginName);
    }

    @Override
    public final Object getSystemService(String name) {
        // Passes this wrapper, not the host, to the helper along with the requested service name.
        return PluginContextHelper.wrapSystemService(hostContext.getSystemService(name), name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme newTheme = null;
        try {
            // If the superclass throws, the error is only printed and createTheme receives a null
            // base theme.
            newTheme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuild the cached theme when none exists yet or it is still the unwrapped base theme.
        Resources.Theme oldTheme = cachedTheme;
        // A rebuild happens only when nothing is cached or the cache equals the superclass theme.
        // For example, the first call builds W from T; a later call sees W != T and returns W
        // unchanged. setTheme does not clear cachedTheme.
        if (oldTheme == null || oldTheme == newTheme) {
            cachedTheme = PluginContextHelper.createTheme(newTheme, cachedTheme, themeResId, pluginName);
        }
        return cachedTheme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callback) {
        hostContext.registerComponentCallbacks(callback);
    }

    @Override
    public final void setTheme(int resid) {
        // The id is stored before the superclass applies it, so the next rebuild in getTheme
        // passes the new id to createTheme.
        themeResId = resid;
        super.setTheme(resid);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
        hostContext.unregisterComponentCallbacks(callback);
    }
}

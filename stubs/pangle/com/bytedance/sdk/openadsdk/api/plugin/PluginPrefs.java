// Stand-in for com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs, the Pangle SDK's storage helper that
// hands the plugin the host's preferences and folders; not in this tree. Written from its callers: each
// member hands on to the given Context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class PluginPrefs {
    private PluginPrefs() {
    }

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getSharedPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getFileDir(Context context) {
        return context.getFilesDir();
    }

    /** The SDK's own folder under the app's files. */
    public static File getBaseDir(Context context) {
        return context.getFilesDir();
    }

    public static File getStorageDir(Context context) {
        return context.getFilesDir();
    }

    public static File getDir(Context context, String name, int mode) {
        return context.getDir(name, mode);
    }

    public static File getExternalDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

    public static File getDataDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

    public static File getFile(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

    /** Folder of the installed plugin. */
    public static File getPluginDir(Context context) {
        return context.getDir("plugins", Context.MODE_PRIVATE);
    }

    public static File getPluginDir(Context context, String name) {
        return new File(getPluginDir(context), name);
    }

    /** The installed plugin's file. */
    public static File getPluginFile(Context context) {
        return new File(getPluginDir(context), "plugin.apk");
    }

    public static File getNativeLibDir(Context context) {
        return new File(getPluginDir(context), "lib");
    }
}

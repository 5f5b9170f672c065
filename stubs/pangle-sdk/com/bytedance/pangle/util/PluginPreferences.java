/* Stands for the Pangle plugin runtime's plugin preferences (com.bytedance.pangle.util.PluginPreferences): which plugin
 * versions are installed and the package aliases of signed plugins, kept in the host's SharedPreferences. Written from
 * loader.PluginLoader. */
package com.bytedance.pangle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.pangle.Zeus;

public final class PluginPreferences {
    private static final PluginPreferences INSTANCE = new PluginPreferences();
    private static final String FILE = "pangle_plugin_prefs";

    public static PluginPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Zeus.getAppApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean isVersionInstalled(String pkg, int versionCode) {
        return prefs().getBoolean("installed_" + pkg + "_" + versionCode, false);
    }

    public void setVersionInstalled(String pkg, int versionCode, boolean installed) {
        prefs().edit().putBoolean("installed_" + pkg + "_" + versionCode, installed).apply();
    }

    public String getPackageAlias(String pkg) {
        return prefs().getString("alias_" + pkg, null);
    }

    public void setPackageAlias(String pkg, String alias) {
        prefs().edit().putString("alias_" + pkg, alias).apply();
    }

    public void setPreviousPackageAlias(String pkg, String alias) {
        prefs().edit().putString("previous_alias_" + pkg, alias).apply();
    }
}

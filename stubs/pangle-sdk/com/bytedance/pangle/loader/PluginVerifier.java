/* Stands for the Pangle plugin runtime's plugin description (com.bytedance.pangle.loader.PluginVerifier): the package,
 * version and signing alias that a plugin's decoded description file names, with the plugin's files, and the check that
 * the description is complete and every file it came with is present. Written from its caller PluginLoader. */
package com.bytedance.pangle.loader;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PluginVerifier {
    private final String packageName;
    private final int versionCode;
    private final String signature;
    private final File pluginDir;
    private final List<File> files;

    private PluginVerifier(String packageName, int versionCode, String signature, File pluginDir, List<File> files) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.signature = signature;
        this.pluginDir = pluginDir;
        this.files = files;
    }

    public static PluginVerifier create(JSONObject description, File pluginDir, List<File> files) {
        return new PluginVerifier(description.optString("packageName", null), description.optInt("versionCode", -1),
                description.optString("signature", null), pluginDir, new ArrayList<>(files));
    }

    public boolean verify() {
        if (TextUtils.isEmpty(packageName) || versionCode <= 0 || files.isEmpty()) {
            return false;
        }
        for (File f : files) {
            if (f == null || !f.isFile() || f.length() == 0) {
                return false;
            }
        }
        return true;
    }

    public List<File> getFiles() {
        return files;
    }

    public File getPluginDir() {
        return pluginDir;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSignature() {
        return signature;
    }
}

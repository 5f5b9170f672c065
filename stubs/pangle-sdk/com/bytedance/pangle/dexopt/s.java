/* Stands for a part of the Pangle plugin runtime (com.bytedance.pangle) that its carried PluginDirs and dexopt code call; written from those callers. */
package com.bytedance.pangle.dexopt;

/** vf(): the name of the plugin's APK file within its folder. */
public final class s {
    private s() {
    }

    public static String vf() {
        return "base.apk";
    }
}

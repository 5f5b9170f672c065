/* Stands for a part of the Pangle plugin runtime (com.bytedance.pangle) that its carried PluginDirs and dexopt code call; written from those callers. */
package com.bytedance.pangle.util;

/** g(): whether plugin files live in per-version folders; they do not here. */
public final class v {
    private v() {
    }

    public static boolean g() {
        return false;
    }
}

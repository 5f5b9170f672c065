/* Stands for a part of the Pangle plugin runtime (com.bytedance.pangle) that its carried PluginDirs and dexopt code call; written from those callers. */
package com.bytedance.pangle;

/** The runtime's folder-name suffixes: m the plugins' base folder, vf the plugin folder, s the download folder. */
public final class v {
    public static String m = "_zeus";
    public static String vf = "_plugins";
    public static String s = "_download";

    private v() {
    }
}

/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.constants;

/** Class names of the SDK's components, and the key of its built-in plugin. */
public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getPortraitADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getLandscapeADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getDownLoadServiceName() { return "com.qq.e.comm.DownloadService"; }

    public static String getAssetPluginXorKey() { return ""; }
}

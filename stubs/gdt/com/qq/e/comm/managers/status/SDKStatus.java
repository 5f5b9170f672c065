/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.managers.status;

/** The SDK's version numbers. */
public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getSDKVersion() { return "4.0"; }

    public static int getBuildInPluginVersion() { return 0; }
}

/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean v) {
    }

    public static void setPermissionLocation(boolean v) {
    }

    public static void setPermissionStorage(boolean v) {
    }

    public static void setPermissionAppList(boolean v) {
    }
}

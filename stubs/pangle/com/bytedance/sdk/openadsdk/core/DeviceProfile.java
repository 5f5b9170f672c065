// Stand-in for the Pangle SDK's own missing internals: the device's system profile that goes with the
// plugin report (written from its caller core.device.DeviceInfoTask); no profile is collected here.
package com.bytedance.sdk.openadsdk.core;

public final class DeviceProfile {
    private DeviceProfile() {
    }

    public static String getSystemInfo() {
        return null;
    }
}

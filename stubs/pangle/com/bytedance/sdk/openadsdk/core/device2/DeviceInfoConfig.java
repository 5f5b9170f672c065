// Stand-in for the Pangle SDK's own missing internals: whether the settings let the SDK collect device
// info (written from its callers: the settings never arrived, so no).
package com.bytedance.sdk.openadsdk.core.device2;

public final class DeviceInfoConfig {
    private DeviceInfoConfig() {
    }

    public static boolean isEnabledInConfig() {
        return false;
    }
}

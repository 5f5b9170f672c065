// Stand-in for the Pangle SDK's own missing internals: the extra device text a request's device
// block carries (config2.DeviceInfo). Nothing sets it in the stand-in.
package com.bytedance.sdk.openadsdk.core.device2;

public final class DeviceExtras {
    public static volatile String value;

    private DeviceExtras() {
    }
}

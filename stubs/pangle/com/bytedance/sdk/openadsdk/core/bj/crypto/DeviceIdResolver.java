// Stand-in for the Pangle SDK's own missing internals: the device id the environment report carries
// (written from its callers: no device id service, so none).
package com.bytedance.sdk.openadsdk.core.bj.crypto;

public final class DeviceIdResolver {
    private DeviceIdResolver() {
    }

    public static String resolveId() {
        return "";
    }
}

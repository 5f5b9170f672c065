/*
 * Stands for the Kuaishou ad SDK's device check (com.kwad.sdk.utils.DeviceUtils), an SDK internal not in this tree:
 * whether the device can show the reward screen's app card (any device here).
 */
package com.kwad.sdk.utils;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isSupported() {
        return true;
    }
}

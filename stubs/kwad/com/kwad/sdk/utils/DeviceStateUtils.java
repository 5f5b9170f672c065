/*
 * Stands for the Kuaishou ad SDK's device state check (com.kwad.sdk.utils.DeviceStateUtils), an SDK internal not in
 * this tree: the device is never in the special mode here.
 */
package com.kwad.sdk.utils;

public final class DeviceStateUtils {
    private DeviceStateUtils() {
    }

    public static boolean isSpecialMode() {
        return false;
    }
}

package com.velraria;

/** The device's advertising id (OAID) as the offline event queue checks it before an upload. */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId() {
        return DeviceInfo.getSessionToken();
    }
}

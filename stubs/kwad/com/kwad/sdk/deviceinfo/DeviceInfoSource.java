/*
 * Stands for the Kuaishou ad SDK's device id source contract (com.kwad.sdk.deviceinfo.DeviceInfoSource), an SDK
 * internal not in this tree: each id as a small JSON text (whether it was read, the value, a state).
 */
package com.kwad.sdk.deviceinfo;

public interface DeviceInfoSource {
    String getAndroidId();

    String getImei();

    String getMacAddress();

    String getIccId();

    String getOaid();
}

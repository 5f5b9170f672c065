/*
 * Stands for the Kuaishou ad SDK's host-supplied device id source (com.kwad.sdk.deviceinfo.DeviceInfoDelegate), an
 * SDK internal not in this tree: the same contract as DeviceInfoSource, set by the host on DeviceInfoProvider.
 */
package com.kwad.sdk.deviceinfo;

public interface DeviceInfoDelegate extends DeviceInfoSource {
}

// Stand-in for the ad network's public API: a location the host hands the SDK in place of reading
// the device's (written from its caller core.device2.LocationHelper).
package com.bytedance.sdk.openadsdk.api.custom.model;

public class LocationInfo {
    private final double latitude;
    private final double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

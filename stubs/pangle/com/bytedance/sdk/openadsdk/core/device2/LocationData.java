// Stand-in for the Pangle SDK's own missing internals: a location fix as the SDK keeps it (written
// from its user core.device2.LocationHelper): latitude, longitude and the time it was taken.
package com.bytedance.sdk.openadsdk.core.device2;

public class LocationData {
    public final float latitude;
    public final float longitude;
    public final long timestamp;

    public LocationData(float latitude, float longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}

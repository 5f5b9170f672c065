package app.sdk.analytics.tracking;

import app.sdk.analytics.api.DeviceInfo;

/** The device facts of the analytics: read again when the analytics start. */
public final class DeviceProfile {
    private static final DeviceProfile INSTANCE = new DeviceProfile();

    private DeviceProfile() {
    }

    public static DeviceProfile getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        DeviceInfo.getInstance().refresh();
    }
}

// Stand-in for the Pangle SDK's own missing internals: the plugin host's services as the SDK's
// log delegate asks for them (written from core.log.LogDelegate). No file-logging plugin is
// loaded here: there is no logger, and the SDK's file log stays off.
package com.bytedance.sdk.openadsdk.core;

import shaded.logging.api.bridge.internal.AdListener;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public AdListener getLogger() {
        return null;
    }

    /** The network status the reports carry: no logging plugin watches it (0). */
    public static int getNetworkStatus() {
        return 0;
    }

    /** The device id the video preload's plugin report carries (VideoPlayController): DeviceInfo2's. */
    public static String getDeviceId() {
        return DeviceInfo2.getDeviceId();
    }

    /** Re-reads the device's facts after new settings: nothing cached to drop. */
    public static void refresh() {
    }

    /** Whether the host's function enables the plugin services (a Boolean answer); no host service here. */
    public boolean isEnabled(java.util.function.Function<android.util.SparseArray<Object>, Object> hostFunction, boolean defaultValue) {
        return defaultValue;
    }

    /** (for config.CrashReporter) whether the SDK's crash uploads are blocked on this device: no block list here. */
    public static boolean isBlocked() {
        return false;
    }
}

/*
 * Stands for the Kuaishou ad SDK's app-given device ids (com.kwad.sdk.utils.DeviceIdentity), an SDK internal
 * not in this tree: whether the host app hands the SDK its own OAID, and that OAID. The app gives
 * none here.
 */
package com.kwad.sdk.utils;

public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    public static boolean isCustomOaidEnabled() {
        return false;
    }

    public static String getCustomOaid() {
        return null;
    }

    /** Whether the host app hands the SDK its own list of installed apps (it does not here). */
    public static boolean isCustomAppListEnabled() {
        return false;
    }

    public static java.util.List<String> getCustomAppList() {
        return java.util.Collections.emptyList();
    }
}

/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried dexopt, native-lib and plugin-info code calls; written from those callers. */
package com.bytedance.pangle.util;

/** Device-specific choices of the dex optimizer. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** Whether the device needs the other compiler filter; no such device is known here. */
    public static boolean useAlternateFilter() {
        return false;
    }
}

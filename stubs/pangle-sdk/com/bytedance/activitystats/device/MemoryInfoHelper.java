// Stand-in for com.bytedance.activitystats.device.MemoryInfoHelper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.device;

import android.app.ActivityManager;

/** Reads the device's total memory. */
public class MemoryInfoHelper {
    public static long getTotalMem(ActivityManager.MemoryInfo info) {
        return info == null ? 0 : info.totalMem;
    }
}

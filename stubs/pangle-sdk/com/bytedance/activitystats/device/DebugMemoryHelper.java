// Stand-in for com.bytedance.activitystats.device.DebugMemoryHelper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.device;

import android.os.Debug;

import java.lang.reflect.Method;

/** Reads the memory totals of {@link Debug.MemoryInfo} that are not public on every API level. */
public class DebugMemoryHelper {
    public static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return call(info, "getTotalPrivateClean");
    }

    public static int getTotalSharedClean(Debug.MemoryInfo info) {
        return call(info, "getTotalSharedClean");
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return call(info, "getTotalSwappablePss");
    }

    private static int call(Debug.MemoryInfo info, String name) {
        if (info == null) {
            return 0;
        }
        try {
            Method m = Debug.MemoryInfo.class.getMethod(name);
            return (Integer) m.invoke(info);
        } catch (Throwable e) {
            return 0;
        }
    }
}

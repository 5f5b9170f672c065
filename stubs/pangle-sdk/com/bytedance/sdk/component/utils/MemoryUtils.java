// Stand-in for com.bytedance.sdk.component.utils.MemoryUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** The most memory this process may use, in bytes. */
    public static long getTotalMemory() {
        return Runtime.getRuntime().maxMemory();
    }
}

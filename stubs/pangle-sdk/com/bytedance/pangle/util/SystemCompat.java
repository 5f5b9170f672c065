/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.util;

/** Whether the aligner keeps the entries that a compatibility mode needs; no such mode is set here. */
public final class SystemCompat {
    private static volatile boolean compatMode;

    private SystemCompat() {
    }

    public static boolean isCompatMode() {
        return compatMode;
    }

    public static void setCompatMode(boolean on) {
        compatMode = on;
    }
}

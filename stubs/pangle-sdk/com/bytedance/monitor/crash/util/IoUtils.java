// Stand-in for com.bytedance.monitor.crash.util.IoUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.crash.util;

import java.io.Closeable;

/** Closes readers without throwing. */
public class IoUtils {
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}

// Stand-in for com.bytedance.activitystats.device.FileUtils2, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.device;

import java.io.Closeable;

/** Closes streams without throwing. */
public class FileUtils2 {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}

/* Stands for the Pangle SDK's close helper (com.bytedance.sdk.component.cache.disk.io.CloseUtils). */
package com.bytedance.sdk.component.cache.disk.io;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}

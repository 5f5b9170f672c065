/* Stands for a part of the Pangle SDK's io helpers (com.bytedance.sdk.component.io, not in this tree) that its native-library loader calls. */
package com.bytedance.sdk.component.io.stream.utils;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}

/* Stands for the Pangle plugin runtime's background runner (com.bytedance.pangle.nativeload.BackgroundExecutor). */
package com.bytedance.pangle.nativeload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static void runAsync(Runnable r) {
        EXECUTOR.execute(r);
    }
}

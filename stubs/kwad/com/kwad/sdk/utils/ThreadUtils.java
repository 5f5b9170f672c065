/*
 * Stands for the Kuaishou ad SDK's background runner (com.kwad.sdk.utils.ThreadUtils), an SDK internal not in this
 * tree: hands the work to TaskExecutor.
 */
package com.kwad.sdk.utils;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void execute(Runnable task) {
        TaskExecutor.execute(task);
    }
}

/*
 * Stands for the Kuaishou ad SDK's background task runner (com.kwad.sdk.utils.TaskExecutor), an SDK internal
 * not in this tree: runs a task on the SDK's shared worker pool.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.threads.GlobalThreadPools;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        GlobalThreadPools.getExecutor().execute(task);
    }
}

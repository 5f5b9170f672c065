/*
 * Stands for the Kuaishou ad SDK's background task runner (com.kwad.sdk.utils.TaskExecutor), an SDK internal
 * not in this tree: runs a task on the SDK's shared worker pool, now or after a delay.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        GlobalThreadPools.getExecutor().execute(task);
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        SCHEDULER.schedule(task, delay, unit);
    }
}

/* Stands for the Pangle SDK template renderer's timer (com.bytedance.sdk.component.adexpress.task.TaskScheduler): runs a
 * task once after a delay on one scheduler thread. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tt-render-timer");
        t.setDaemon(true);
        return t;
    });

    private TaskScheduler() {
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }
}

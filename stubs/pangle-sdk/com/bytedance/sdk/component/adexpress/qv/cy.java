/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.qv;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The renderer's delayed-task scheduler. */
public final class cy {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private cy() {
    }

    public static ScheduledFuture<?> vf(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }
}

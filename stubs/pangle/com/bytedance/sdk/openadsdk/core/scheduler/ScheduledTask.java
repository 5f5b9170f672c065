// Stand-in for the Pangle SDK's own missing internals: a named task for the SDK's scheduler (written
// from its caller core.device2.LocationHelper): submitted to the SDK's thread pool; when the pool
// refuses it, the rejection callback runs.
package com.bytedance.sdk.openadsdk.core.scheduler;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;

public class ScheduledTask {
    private final String name;
    private int priority = 5;
    private Runnable onRejected;

    public ScheduledTask(String name) {
        this.name = name;
    }

    public ScheduledTask setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ScheduledTask setOnRejected(Runnable onRejected) {
        this.onRejected = onRejected;
        return this;
    }

    public void submit(final Runnable task) {
        try {
            ThreadPool.execute(new NamedRunnable(name) {
                @Override
                public void run() {
                    task.run();
                }
            }, priority);
        } catch (RuntimeException e) {
            if (onRejected != null) {
                onRejected.run();
            }
        }
    }
}

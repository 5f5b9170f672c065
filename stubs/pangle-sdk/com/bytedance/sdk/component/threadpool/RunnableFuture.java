// Stand-in for the Pangle SDK's own missing internals (component library): a task with a result
// and a priority, handed to ThreadPool inside a NamedRunnable (written from its callers).
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class RunnableFuture<V> extends FutureTask<V> {
    private final int priority;

    /** kind: the pool the SDK would run it in (not used by this stand-in). */
    public RunnableFuture(Callable<V> task, int priority, int kind) {
        super(task);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}

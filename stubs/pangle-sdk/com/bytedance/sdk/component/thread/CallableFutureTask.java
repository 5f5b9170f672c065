// Stand-in for com.bytedance.sdk.component.thread.CallableFutureTask, a part of the Pangle SDK that this tree lacks; written from its callers: a future of a callable with the SDK's priority and task type.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CallableFutureTask<V> extends FutureTask<V> {
    private final int priority;
    private final int type;

    public CallableFutureTask(Callable<V> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
        this.type = type;
    }
}

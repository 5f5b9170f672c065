// Stand-in for com.bytedance.sdk.component.thread.TaskExecutor, a part of the Pangle SDK that this tree lacks; written from its callers: runs a task on the SDK's thread pool.
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.component.threadpool.ThreadPool;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }
}

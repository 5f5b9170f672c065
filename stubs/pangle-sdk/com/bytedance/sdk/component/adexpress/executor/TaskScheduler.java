/* Stands for the Pangle SDK template renderer's task runner (com.bytedance.sdk.component.adexpress.executor
 * .TaskScheduler): hands the task to the SDK's thread pool with its priority. Written from TemplateCache. */
package com.bytedance.sdk.component.adexpress.executor;

import com.bytedance.sdk.component.threadpool.ThreadPool;

public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void schedule(Runnable task, int priority) {
        ThreadPool.execute(task, priority);
    }
}

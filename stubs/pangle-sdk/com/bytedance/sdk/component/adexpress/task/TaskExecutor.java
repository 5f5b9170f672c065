/* Stands for the Pangle SDK template renderer's background runner (com.bytedance.sdk.component.adexpress.task
 * .TaskExecutor): hands the task to the SDK's thread pool with its priority. Written from measure.TemplateLoader. */
package com.bytedance.sdk.component.adexpress.task;

import com.bytedance.sdk.component.threadpool.ThreadPool;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void submit(Runnable task, int priority) {
        ThreadPool.execute(task, priority);
    }
}

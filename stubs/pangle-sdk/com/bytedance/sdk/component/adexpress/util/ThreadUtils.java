/* Stands for the Pangle SDK template renderer's background runner (com.bytedance.sdk.component.adexpress.util
 * .ThreadUtils): hands the task to the SDK's thread pool with its priority. Written from MaterialCacheManager and
 * OfflineResourceCache. */
package com.bytedance.sdk.component.adexpress.util;

import com.bytedance.sdk.component.threadpool.ThreadPool;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void execute(Runnable task, int priority) {
        ThreadPool.execute(task, priority);
    }
}

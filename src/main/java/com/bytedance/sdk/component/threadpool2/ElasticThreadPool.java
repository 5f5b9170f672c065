/*
 * Pool that, while ThreadPool resizing is enabled, grows its core size as tasks pile up and resets
 * it to ThreadPoolConfig's core size once the queue drains. execute may grow before dispatch and
 * afterExecute may reset after each task. On OutOfMemoryError the task is offered back to the
 * queue, and the error is thrown only if that fails. hasIdleCapacity checks the config's priority
 * pool and is used by SyncThreadPool.
 */
package com.bytedance.sdk.component.threadpool2;

import com.bytedance.sdk.component.thread.MonitoredTask;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 根据队列积压情况动态调整核心线程数的线程池
 */
public class ElasticThreadPool extends BaseThreadPool {
    private ScheduledFuture<?> cancelTask;

    public ElasticThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue, ThreadFactory factory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, factory);
    }

    private void adjustCorePoolSize() {
        BlockingQueue q = getQueue();
        int coreSize = ThreadPoolConfig.INSTANCE.getCorePoolSize();
        // The reset waits for an empty queue, so the size is never cut while work is waiting;
        // this.setCorePoolSize logs instead of throwing.
        if (getCorePoolSize() != coreSize && q != null && q.size() == 0) {
            this.setCorePoolSize(coreSize);
        }
    }

    /**
     * 1.优先级队列为空
     * 2.不是中断或者终止状态
     * 3.当前活跃线程数小于 核心线程数 -1
     * 4.正在计数的任务量小于核心线程数/2
     * <p>
     * 才算还有空闲
     */
    public static boolean hasIdleCapacity() {
        ThreadPoolExecutor e = ThreadPoolConfig.INSTANCE.getPriorityPool();
        // With core 8 this needs an empty queue, fewer than 7 active threads and fewer than 4
        // counted running tasks; with core 1 the active count would have to be below 0, so it is
        // false.
        return e.getQueue().size() == 0 &&
                !e.isShutdown() &&
                !e.isTerminated() &&
                e.getActiveCount() < (e.getCorePoolSize() - 1) &&
                MonitoredTask.runningCount.get() < (e.getCorePoolSize() / 2);
    }

    /**
     * 如果任务队列积压达到核心线程数的两倍，且核心线程数不到最大值，就进行扩容
     */
    private boolean growCorePoolSize() {
        BlockingQueue q = getQueue();
        int coreSize = getCorePoolSize();
        // Steps of 4 up to the cap: core 4 with cap 16 becomes 8 once 8 or more tasks wait; at
        // core 16 the next size is also 16, so nothing changes.
        int nextSize = Math.min(coreSize + 4, ThreadPool.maxCorePoolSize);
        if (coreSize < nextSize && q != null && q.size() >= coreSize * 2) {
            try {
                this.setCorePoolSize(nextSize);
                return true;
            } catch (Exception e) {
                LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 191), e.getMessage());
                return false;
            }
        }
        return false;
    }


    @Override
    public void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        if (ThreadPool.isResizeEnabled()) {
            adjustCorePoolSize();
        }
    }

    @Override
    public void execute(Runnable r) {
        if (ThreadPool.isResizeEnabled()) {
            growCorePoolSize();
        }
        super.execute(r);
    }

    public void cancelScheduled() {
        ScheduledFuture f = cancelTask;
        if (f != null) {
            f.cancel(true);
        }
    }

    /**
     * 内部处理出现的异常在这里捕获，
     * 只有任务未能重新放回队列时才抛出原来的 OOM
     */
    @Override
    public void onOutOfMemory(Runnable runnable, OutOfMemoryError error) {
        super.onOutOfMemory(runnable, error);
        boolean ex = false;
        // finally runs even if offer throws; ex is then still false and the original error is
        // thrown.
        try {
            if (runnable != null) {
                ex = getQueue().offer(runnable);
            } else {
                ex = true;
                // A null task comes from setCorePoolSize; nothing needs requeuing, so ThreadPool
                // is disabled and no error is thrown.
                ThreadPool.setEnabled(false);
            }
            allowCoreThreadTimeOut(false);
        } catch (Throwable e) {
        } finally {
            if (!ex) {
                throw error;
            }
        }
    }

    @Override
    public boolean isOverloaded() {
        BlockingQueue q = getQueue();
        // Overloaded once more than twice the core size is waiting: core 4 needs 9 queued tasks.
        return q != null && q.size() > getCorePoolSize() * 2;
    }

    @Override
    public int getQueueType() {
        return 2;
    }
}

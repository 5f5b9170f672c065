/*
 * Pool with a SynchronousQueue that gives each task its own thread and sends work elsewhere when
 * it cannot. Unless the task is a RunnableWrapper, execute hands it to ThreadPoolConfig's priority
 * pool when that pool has idle capacity or when this pool's active threads reach its maximum.
 * After each task a worker may stay on to drain the priority pool's queue, and helperCount limits
 * how many do so at once. On OutOfMemoryError the task is moved to the priority pool as well.
 */
package com.bytedance.sdk.component.threadpool2;

import com.bytedance.sdk.component.thread.MonitoredTask;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

/**
 * synchronous thread pool, when a task is submitted,
 * it will try to execute it immediately, ideally there will be no task queue
 * 只要到这里 那就进行一个线程执行
 * 如果当前活跃线程数达到最大值 就交给优先级线程池排队
 * 每个线程执行完后检查优先级队列是否有task  有就帮忙处理
 */
public class SyncThreadPool extends BaseThreadPool {

    /**
     * 正在帮助处理优先级队列的线程数
     */
    private AtomicInteger helperCount = new AtomicInteger(0);

    public SyncThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory factory) {
        // A SynchronousQueue holds no tasks, so a task here needs a thread that can take it at
        // once.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new SynchronousQueue(), factory);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // 拿 高优先级队列
        BlockingQueue<Runnable> priorityQueue =
                ThreadPoolConfig.INSTANCE.getPriorityPool().getQueue();
        // 队列没啥事可以处理的直接跳过
        if (priorityQueue.size() == 0) {
            return;
        }
        // 获取当前线程最大数
        int maxSize = getMaximumPoolSize();
        // 当前帮助的线程数达到 核心线程数与最大线程数1/4 中的较大者就直接返回 看来有人已经在帮助队列处理了
        if (helperCount.get() >= Math.max(getCorePoolSize(), maxSize / 4)) {
            return;
        }
        // Helpers are capped at the larger of core size and a quarter of the maximum: core 2 with
        // maximum 40 allows 10.
        try {
            helperCount.getAndIncrement();
            // count <max/2的时候进行帮忙处理
            // 这个循环主要就是帮助从队列中拿任务进行处理
            int count = getActiveCount();
            // Helps while fewer than half the maximum threads are active, e.g. below 20 of 40; the
            // count is read again after each task.
            while (count < maxSize / 2) {
                if (isShutdown()) {
                    break;
                }

                if (isTerminated()) {
                    break;
                }

                if (isTerminating()) {
                    break;
                }

                // 就是从队列中取出一个任务执行
                Runnable backup = priorityQueue.poll();
                if (backup == null) {
                    break;
                }
                // The task is relabelled with this pool's state 1 and its wait mark reset before
                // it runs on this worker.
                if (backup instanceof MonitoredTask) {
                    MonitoredTask monitoredTask = ((MonitoredTask) backup);
                    monitoredTask.setState(getQueueType());
                    monitoredTask.markWaitStart();
                }

                backup.run();
                count = getActiveCount();
            }
        } finally {
            // Runs even if a helped task throws, so helperCount stays balanced.
            helperCount.getAndDecrement();
        }
    }

    @Override
    public void execute(Runnable r) {
        // 已经包装过的 RunnableWrapper 直接执行
        if (r instanceof RunnableWrapper) {
            // A RunnableWrapper already went through the rerouting below, so it goes straight to
            // BaseThreadPool's dispatch.
            super.execute(r);
            return;
        }

        if (dispatch(r)) {
            return;
        }


        // 活跃线程已经达到了最大的线程数
        if (isOverloaded()) {
            // 将这个任务 映射为 RunnableWrapper
            if (r instanceof MonitoredTask) {
                ((MonitoredTask) r).setCounted(false);
            } else {
                // Monitored tasks are marked uncounted; others are wrapped, which also lets them
                // skip rerouting if they return here.
                r = new RunnableWrapper(r);
            }
            // 然后塞给 优先级线程池
            ThreadPoolConfig cfg = ThreadPoolConfig.INSTANCE;
            cfg.getPriorityPool().execute(r);
            return;
        }

        super.execute(r);
    }

    // oom 的时候尝试将当前任务塞给优先级线程池执行
    @Override
    public void onOutOfMemory(Runnable r, OutOfMemoryError e) {
        super.onOutOfMemory(r, e);
        if (r != null) {
            if (r instanceof MonitoredTask) {
                ((MonitoredTask) r).setCounted(false);
            } else {
                r = new RunnableWrapper(r);
            }
            ThreadPoolConfig cfg = ThreadPoolConfig.INSTANCE;
            // The move to the priority pool happens before core timeout is changed, so the task is
            // handed over even if that later step fails.
            cfg.getPriorityPool().execute(r);
        }
        SyncThreadPool t = this;
        try {
            // A failure here is only logged as a warning.
            t.allowCoreThreadTimeOut(false);
        } catch (Exception ex) {
            LogUtils.w(StringDecodeKt.decodeString(new byte[]{}, 152), ex);
        }
    }

    @Override
    public boolean isOverloaded() {
        // True once every allowed thread is busy, e.g. 8 active of a maximum of 8.
        return getActiveCount() >= getMaximumPoolSize();
    }


    private boolean dispatch(Runnable r) {
        if (ElasticThreadPool.hasIdleCapacity()) {
            MonitoredTask st;
            if (r instanceof MonitoredTask) {
                st = ((MonitoredTask) r);
                // A MonitoredTask that is not monitored stays on the normal path.
                if (!st.isMonitored()) {
                    return false;
                }
            } else {
                st = new RunnableWrapper(r);
            }
            // The running count is raised before the handoff, so the next hasIdleCapacity check
            // already sees this task.
            MonitoredTask.runningCount.incrementAndGet();
            st.setCounted(false);
            ThreadPoolConfig cfg = ThreadPoolConfig.INSTANCE;
            cfg.getPriorityPool().execute(st);
            return true;
        }
        return false;
    }

    @Override
    public int getQueueType() {
        return 1;
    }
}

/*
 * Base pool that wraps each executed task in a MonitoredTask, marks when its wait starts and gives
 * it a state code. The task then runs here or, if ThreadPoolConfig reports closed and no idle core
 * thread can take it at once, goes to the config's scheduled executor with state 3. An
 * OutOfMemoryError during dispatch may disable ThreadPool and is passed to onOutOfMemory, which
 * subclasses extend.
 */
package com.bytedance.sdk.component.threadpool2;

import com.bytedance.sdk.component.thread.MonitoredTask;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.threadpool.proxy.ProxyThreadPoolExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

/**
 * monitored ThreadPool
 * 基类的ThreadPool
 * 设置为监控的线程池
 */
public abstract class BaseThreadPool extends ThreadPoolExecutor {

    public BaseThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue, ThreadFactory factory) {
        // Without a handler, rejected tasks go to ProxyThreadPoolExecutor's default handler.
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, factory, ProxyThreadPoolExecutor.DEFAULT_HANDLER);
    }

    // 将 runnable 转换为 monitored
    private void dispatch(Runnable r) {
        try {
            // 包装 任务
            MonitoredTask task;
            if (r instanceof MonitoredTask) {
                task = (MonitoredTask) r;
            } else {
                task = new MonitoredTask(r);
            }
            // 标记任务开始等待
            task.markWaitStart();
            ThreadPoolConfig cfg = ThreadPoolConfig.INSTANCE;
            // 开关打开且没有空闲的核心线程时 直接交给调度线程池执行
            boolean interrupted = cfg.isClosed() && !(getCorePoolSize() > getActiveCount() && getQueue().size() <= 0);

            if (interrupted) {
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 159),
                        NativeStringDecoder.decodeString(new byte[]{}, 11).concat(String.valueOf(r)));
                // 3 表示直接交给调度线程池执行
                task.setState(3);
                cfg.getScheduledExecutor().submit(task);
                return;
            }
            // The state code comes from the subclass: 0 here, 1 for SyncThreadPool, 2 for
            // ElasticThreadPool.
            task.setState(getQueueType());
            super.execute(task);
        } catch (OutOfMemoryError ex) {
            // ThreadPool is turned off globally only when the config is interruptible.
            if (ThreadPoolConfig.INSTANCE.isInterruptible()) {
                ThreadPool.setEnabled(false);
            }
            // Here the error is not rethrown; subclasses decide whether the task is moved or
            // requeued or the error thrown.
            onOutOfMemory(r, ex);
        }
    }

    @Override
    public void execute(Runnable r) {
        dispatch(r);
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
        // A size the executor refuses is only logged, leaving the old size; an OutOfMemoryError is
        // passed on with no task.
        try {
            super.setCorePoolSize(corePoolSize);
        } catch (Exception e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 219), e.getMessage());
        } catch (OutOfMemoryError e2) {
            onOutOfMemory(null, e2);
        }
    }


    public BaseThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, factory, handler);
    }

    // oom 时由子类进一步处理 基类只打开调试标记
    public void onOutOfMemory(Runnable r, OutOfMemoryError error) {
        // Subclasses call this first so the debug flag is set before their own handling.
        MonitoredTask.debugEnabled = true;
    }

    public int getQueueType() {
        return 0;
    }

    public boolean isOverloaded() {
        return false;
    }
}

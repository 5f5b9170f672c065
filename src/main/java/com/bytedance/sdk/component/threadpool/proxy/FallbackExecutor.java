/*
 * Thread pool that, when ThreadPoolConfig is enabled, lets core threads time out, registers with
 * ThreadPoolManager and moves a task to another executor from the manager if handing it over
 * throws OutOfMemoryError. Both constructors wrap the queue in QueueWrapper and the factory in
 * PriorityThreadFactory with 2, then call configure. shutdown, shutdownNow and finalize unregister
 * the pool from the manager. With the config disabled, execute and submit just delegate to the
 * superclass.
 */
package com.bytedance.sdk.component.threadpool.proxy;

import com.bytedance.sdk.component.thread.PriorityThreadFactory;
import com.bytedance.sdk.component.threadpool.thread.QueueWrapper;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.threadpool.ThreadPoolManager;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public class FallbackExecutor extends ProxyThreadPoolExecutor {

    public FallbackExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue, ThreadFactory factory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new QueueWrapper(queue), new PriorityThreadFactory(factory, 2));
        // configure must follow super, since it reads and changes the keep-alive of the pool that
        // super just built.
        configure();
    }

    public FallbackExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new QueueWrapper(queue), new PriorityThreadFactory(factory, 2), handler);
        configure();
    }

    /**
     * The lookup uses a fixed type plus the name the manager gives this pool's queue; a null
     * result makes the callers rethrow the original error.
     */
    private ExecutorService getFallbackExecutor() {
        ThreadPoolManager manager = ThreadPoolManager.INSTANCE;
        String queue = manager.getQueueName(getQueue());
        String defaultType = StringDecodeKt.decodeString(new byte[]{}, 222);
        return manager.obtainExecutor(defaultType, queue);
    }

    /**
     * 开关打开时 允许核心线程超时 并把 pool 注册到 ThreadPoolManager
     */
    private void configure() {
        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;

        if (!config.isEnabled()) {
            return;
        }

        // Skipped if core timeout is already on; otherwise the keep-alive is clamped first, then
        // core timeout is enabled through super, because this class's own allowCoreThreadTimeOut
        // does nothing.
        if (!allowsCoreThreadTimeOut()) {
            long keepAlive = clampKeepAlive(20);
            setKeepAliveTime(keepAlive, TimeUnit.SECONDS);
            try {
                // Any failure is swallowed so construction still completes, with the pool still
                // registered below.
                super.allowCoreThreadTimeOut(true);
            } catch (Throwable e) {
                // ignore
            }
        }

        ThreadPoolManager.INSTANCE.addExecutor(this);
    }

    @Override
    public void execute(Runnable command) {
        // The setting is read on every call, so switching it changes later submissions without
        // rebuilding the pool.
        if (ThreadPoolConfig.INSTANCE.isEnabled()) {
            try {
                super.execute(command);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError here can come from failing to start a worker thread; the
                // command then runs on the fallback executor instead.
                ExecutorService fallbackExecutor = getFallbackExecutor();
                if (fallbackExecutor != null) {
                    fallbackExecutor.execute(command);
                } else {
                    throw e;
                }
            }
        } else {
            super.execute(command);
        }
    }

    @Override
    public void finalize() {
        super.finalize();
        // The pool is shut down and unregistered when collected; removeExecutor runs twice, once
        // inside shutdown.
        this.shutdown();
        ThreadPoolManager.INSTANCE.removeExecutor(this);
    }

    @Override
    public void setThreadFactory(ThreadFactory factory) {
        // Any later factory gets the same PriorityThreadFactory wrapping as the constructors
        // apply.
        super.setThreadFactory(new PriorityThreadFactory(factory, 2));
    }

    @Override
    public void shutdown() {
        super.shutdown();
        ThreadPoolManager.INSTANCE.removeExecutor(this);
    }

    @Override
    public List shutdownNow() {
        // Unregisters before stopping, the reverse of shutdown; the returned list holds the tasks
        // that never started.
        ThreadPoolManager.INSTANCE.removeExecutor(this);
        List ret = super.shutdownNow();
        return ret;
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (ThreadPoolConfig.INSTANCE.isEnabled()) {
            try {
                // Same OutOfMemoryError fallback as execute, returning the fallback executor's
                // Future.
                return super.submit(task);
            } catch (OutOfMemoryError e) {
                ExecutorService fallbackExecutor = getFallbackExecutor();
                if (fallbackExecutor != null) {
                    return fallbackExecutor.submit(task);
                } else {
                    throw e;
                }
            }
        } else {
            return super.submit(task);
        }
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (ThreadPoolConfig.INSTANCE.isEnabled()) {
            try {
                return super.submit(task, result);
            } catch (OutOfMemoryError e) {
                ExecutorService fallbackExecutor = getFallbackExecutor();
                if (fallbackExecutor != null) {
                    return fallbackExecutor.submit(task, result);
                } else {
                    throw e;
                }
            }
        } else {
            return super.submit(task, result);
        }
    }

    @Override
    public Future submit(Runnable task) {
        if (ThreadPoolConfig.INSTANCE.isEnabled()) {
            try {
                return super.submit(task);
            } catch (OutOfMemoryError e) {
                ExecutorService fallbackExecutor = getFallbackExecutor();
                if (fallbackExecutor != null) {
                    return fallbackExecutor.submit(task);
                } else {
                    throw e;
                }
            }
        } else {
            return super.submit(task);
        }
    }

    /**
     * A no-op, so outside calls cannot change core timeout; configure reaches the real setting
     * through super.
     */
    @Override
    public void allowCoreThreadTimeOut(boolean value) {
    }

    /**
     * Takes the smaller of the requested seconds and the current keep-alive in whole seconds, with
     * a floor of 1: 20 against 3 ms gives min(20, 0) = 0, raised to 1; against 60 s it gives 20.
     */
    private long clampKeepAlive(long seconds) {
        long timeout = this.getKeepAliveTime(TimeUnit.SECONDS);
        seconds = Math.min(seconds, timeout);
        if (seconds <= 1) {
            seconds = 1;
        }
        return seconds;
    }
}

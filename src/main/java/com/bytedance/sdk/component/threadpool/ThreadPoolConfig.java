/*
 * Holds process-wide thread pool settings in the INSTANCE singleton and lazily builds three
 * executors from them: a priority pool over a PriorityBlockingQueue, a standard pool, and a
 * one-thread scheduler that ThreadPoolManager also uses. Each getter builds its executor on first
 * call under the instance lock. The size and keep-alive setters build the pools if needed and push
 * the new values into them. Replacing an executor retires the old one, either through
 * ThreadPoolHelper or by a delayed shutdown. getPool chooses between the two worker pools, and
 * setClosed turns off core timeout before marking the config closed.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.core.RejectedHandler;
import com.bytedance.sdk.component.threadpool2.ElasticThreadPool;
import com.bytedance.sdk.component.threadpool2.SyncThreadPool;
import com.bytedance.sdk.component.threadpool.thread.ThreadPoolListener;
import com.bytedance.sdk.component.threadpool.thread.ThreadStatistics;
import com.bytedance.sdk.component.utils.LogUtils;
import app.codec.strings.StringDecode;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public class ThreadPoolConfig {


    /**
     * 线程优先级线程池配置项
     */
    private ThreadPoolExecutor priorityPool;

    /**
     * 定时任务线程池配置项
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * 普通任务ThreadPoolExecutor
     */
    private ThreadPoolExecutor standardPool;

    /**
     * Keep-alive for the standard pool, in milliseconds. setKeepAliveMillis also pushes a new
     * value into the live pool.
     */
    private long keepAliveMillis = 5000;

    /**
     * Keep-alive for the priority pool, in milliseconds. It is read only when that pool is built.
     */
    private long priorityKeepAlive = 20000;

    private volatile boolean keepAliveEnabled = true;

    public static final int CORE_POOL_SIZE = ThreadPool.POOL_SIZE;

    public volatile boolean enabled = true;

    /**
     * Caps core threads at 4: a POOL_SIZE of 8 gives 4, and a POOL_SIZE of 2 gives 2.
     */
    private int corePoolSize = Math.min(CORE_POOL_SIZE, 4);
    private int maxPoolSize = 50;// 设置MaxPoolSize

     /**
      * Declared after CORE_POOL_SIZE, so that static is already set when this instance's
      * corePoolSize initializer reads it.
      */
     public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();

    // Option flags checked by hasFlag
    private int flags;

    // whether task pool was closed.
    private volatile boolean closed;

    /**
     * When true, ThreadPoolManager.scheduleCleanup queues its cleanup pass.
     */
    private boolean sharedFlag = true;

    private long idleTimeout = 100;
    private long batchDelay = 50;
    private long scheduleDelay = 1000;
    private long statusDelay = 3000;
    private boolean checkEnabled = false;

    private volatile boolean available = true;

    private volatile boolean ready;

    private boolean debug;

    private ThreadStatistics statistics;

    private boolean interruptible = true;

    private boolean reportEnabled = true;

    private ThreadPoolListener listener;


    private volatile boolean dispatchEnabled = true;
    /**
     * Read by getPool to choose the standard pool over the priority pool.
     */
    private volatile boolean useDedicatedPool;
    private volatile boolean allowCoreTimeOut = true;

    private ThreadPoolConfig(){

    }

    public static boolean isDebug(ThreadPoolConfig config) {
        return config.debug;
    }

    public ThreadPoolExecutor getStandardPool() {
        // Double-checked creation: the outer test skips the lock once the pool exists, and the
        // inner test stops two threads from each building a pool.
        if (standardPool == null) {
             synchronized (this) {
                 if (standardPool == null) {
                    // Uses the corePoolSize, maxPoolSize and keepAliveMillis values held at the
                    // first call.
                    standardPool = new SyncThreadPool(
                            corePoolSize,
                            maxPoolSize,
                            keepAliveMillis,
                            TimeUnit.MILLISECONDS,
                            new NamedThreadFactory(Thread.MAX_PRIORITY, StringDecode.decodeString(new byte[]{}, 95)) {

                                // override the method to create normal threads (instead of a proxy thread)
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable target, String name) {
                                    return new Thread(group, target, name);
                                }
                            });
                    // Any Throwable is swallowed here, such as the IllegalArgumentException
                    // ThreadPoolExecutor throws when the keep-alive is zero.
                    if (allowCoreTimeOut) {
                        try {
                            standardPool.allowCoreThreadTimeOut(true);
                        } catch (Throwable e) {
                        }
                    }
                 }
             }
        }

        return standardPool;
    }




    public boolean isEnabled() {
        return enabled;
    }
    
    public boolean isReady() {
        return ready;
    }
    
    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public boolean isClosed() {
        return closed;
    }

    public long getBatchDelay() {
        return batchDelay;
    }

    public ThreadPoolListener getListener() {
        return listener;
    }

    public  ScheduledExecutorService  getScheduledExecutor() {
         if (scheduledExecutor == null) {
              synchronized (this) {
                  if (scheduledExecutor == null) {
                          // One core thread. Rejected tasks go to RejectedHandler.HANDLER, and the
                          // thread name depends on debug mode.
                          scheduledExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                              @Override
                              public Thread newThread(Runnable r) {
                                  return new Thread(r, ThreadPoolConfig.this.isDebug() ? StringDecode.decodeString(new byte[]{}, 52) : StringDecode.decodeString(new byte[]{}, 23));
                              }
                          }, RejectedHandler.HANDLER);

                  }
              }
         }

         return scheduledExecutor;
    }

    public ThreadPoolExecutor getPool() {
        return useDedicatedPool ? getStandardPool() : getPriorityPool();
    }

    public boolean isAvailable() {
        // Needs both dispatchEnabled and ThreadPool.isActive. setClosed(true) calls
        // ThreadPool.setActive(false).
        return dispatchEnabled && ThreadPool.isActive();
    }

    public long getIdleTimeout() {
        return idleTimeout;
    }

    public boolean hasFlag(int flag) {
        // True only if every bit of flag is set. With flags 0b0110, hasFlag(0b0010) is true and
        // hasFlag(0b0011) is false, and hasFlag(0) is always true.
        return (this.flags & flag) == flag;
    }

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public long getStatusDelay() {
        return statusDelay;
    }

    public ThreadStatistics getStatistics() {
        if (statistics == null) {
            statistics = new ThreadStatistics();
        }
        return statistics;
    }

    public ThreadPoolExecutor getPriorityPool() {
        if (priorityPool == null) {
            synchronized (this) {
                if (priorityPool == null) {
                    // Gets an unbounded PriorityBlockingQueue, so queued tasks must be comparable.
                    // Unlike the standard pool, core timeout is not switched on here.
                    priorityPool = new ElasticThreadPool(
                            corePoolSize,
                            maxPoolSize,
                            priorityKeepAlive,
                            TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<Runnable>(),
                            new NamedThreadFactory(Thread.MAX_PRIORITY, StringDecode.decodeString(new byte[]{}, 198)) {

                                // override the method to create normal threads (instead of a proxy thread)
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable target, String name) {
                                    return new Thread(group, target, name);
                                }
                            });
                }
            }
        }

        return priorityPool;
    }

    public boolean isDebug() {
        return debug;
    }

    public long getScheduleDelay() {
        return scheduleDelay;
    }

    public void setUseDedicatedPool(boolean use) {
        useDedicatedPool = use;
    }

    public void setAllowCoreTimeOut(boolean allow) {
        // Does nothing once closed. Only the standard pool is changed live; the flag is stored so
        // a standard pool built later picks it up too.
        if (closed) return;
        if (standardPool != null) standardPool.allowCoreThreadTimeOut(allow);
        allowCoreTimeOut = allow;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScheduleDelay(long scheduleDelay) {
        this.scheduleDelay = scheduleDelay;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isInterruptible() {
        return interruptible;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setKeepAliveEnabled(boolean enabled) {
        keepAliveEnabled = enabled;
    }

    /**
     * Each getter builds its pool first if it is absent. setCorePoolSize throws
     * IllegalArgumentException for a negative size.
     */
    public void setCorePoolSize2(int size) {
        corePoolSize = size;
        getPriorityPool().setCorePoolSize(size);
        getStandardPool().setCorePoolSize(size);
    }

    /**
     * setMaximumPoolSize throws IllegalArgumentException if size is below 1 or below the pool's
     * core size, so lower the core size first when shrinking.
     */
    public void setMaxPoolSize(int size) {
        maxPoolSize = size;
        getPriorityPool().setMaximumPoolSize(size);
        getStandardPool().setMaximumPoolSize(size);
    }

    public void setInterruptible(boolean interruptible) {
        this.interruptible = interruptible;
    }

    public boolean isSharedFlag() {
        return sharedFlag;
    }

    /**
     * Null is ignored. A different old pool must be an ElasticThreadPool: its scheduled work is
     * cancelled and it is drained by a task that runs on the new pool.
     */
    public void setPriorityPool(ThreadPoolExecutor pool) {
        if (pool == null) return;
        ThreadPoolExecutor old = priorityPool;
        priorityPool = pool;
        if (old != null && old != pool) {
            ((ElasticThreadPool)old).cancelScheduled();
            ThreadPoolHelper.shutdownAfter(pool, old);
        }
    }

    public void setClosed(boolean closed) {
        // setAllowCoreTimeOut returns early once closed is true, so it must run before the flag is
        // stored. Passing false keeps core threads from timing out.
        if (closed) {
            setAllowCoreTimeOut(false);
            ThreadPool.setActive(false);
        }
        this.closed = closed;
    }

    public void setSharedFlag(boolean shared) {
        sharedFlag = shared;
    }

    public void setListener(ThreadPoolListener listener) {
        this.listener = listener;
    }

    public void setStatusDelay(long statusDelay) {
        this.statusDelay = statusDelay;
    }

    public void setStandardPool(ThreadPoolExecutor standardPool) {
        if (standardPool == null) return;
        ThreadPoolExecutor old = this.standardPool;
        this.standardPool = standardPool;
        // The old pool is drained on a thread of the replacement, not on the caller's thread.
        if (old != null && old != standardPool) {
            ThreadPoolHelper.shutdownAfter(standardPool, old);
        }
    }

    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }


    public void setBatchDelay(long batchDelay) {
        this.batchDelay = batchDelay;
    }

    public void setScheduledExecutor(final ScheduledExecutorService scheduledExecutor) {
        if (scheduledExecutor == null) return;
        final ScheduledExecutorService old = this.scheduledExecutor;
        this.scheduledExecutor = scheduledExecutor;
        // The old scheduler is shut down 5 seconds later by a task on the new one, so work already
        // queued on it is not cut off by this call. A failed shutdown is only logged as a warning.
        if (old != null && old != scheduledExecutor) {
            this.scheduledExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        old.shutdown();
                    } catch (Exception e) {
                        LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 76), e);
                    }
                }
            }, 5000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds the standard pool if needed. setKeepAliveTime throws IllegalArgumentException for a
     * negative value, or for zero while core threads may time out, which is the default here.
     */
    public void setKeepAliveMillis(long keepAliveMillis) {
         this.keepAliveMillis = keepAliveMillis;
         getStandardPool().setKeepAliveTime(this.keepAliveMillis, TimeUnit.MILLISECONDS);
    }

}

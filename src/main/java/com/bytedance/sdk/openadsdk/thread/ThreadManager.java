package com.bytedance.sdk.openadsdk.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public final class ThreadManager {

    private final Handler handler;

    private volatile ThreadPoolExecutor threadPool = null;

    private static volatile ThreadManager instance;

    private ThreadManager() {
        HandlerThread handlerThread = new HandlerThread(NativeStringDecoder.decodeString(new byte[] {}, 8));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public ExecutorService getThreadPool() {
        if (threadPool == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1000L, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
            threadPool = executor;
        }
        return threadPool;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        if (runnable != null) {
            try {
                handler.post(runnable);
            } catch (Throwable throwable) {
                Logger2.logThrowable(throwable);
            }
        }
    }

    public void setThreadPool(ThreadPoolExecutor pool) {
        if (pool != null) {
            if (this.threadPool != null) {
                Logger2.log(NativeStringDecoder.decodeString(new byte[] {}, 84), StringDecodeKt.decodeString(new byte[] {}, 16));
                // The previous pool is drained and shut down from a task on the new pool
                shutdownGracefully(pool, threadPool);
            }
            this.threadPool = pool;
        }
    }

    private void shutdownGracefully(ExecutorService managerPool, final ThreadPoolExecutor pool) {
        managerPool.execute(new Runnable() {
            @Override
            public void run() {
                if (pool != null) {
                    try {
                        pool.setKeepAliveTime(1L, TimeUnit.MILLISECONDS);
                        pool.allowCoreThreadTimeOut(true);
                        while (true) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException ignored) {
                            }
                            if (pool.getQueue().size() <= 0 && pool.getActiveCount() == 0) {
                                break;
                            }
                        }
                        pool.shutdown();
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }
}

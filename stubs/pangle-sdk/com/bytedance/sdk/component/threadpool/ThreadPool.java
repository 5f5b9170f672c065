// Stand-in for com.bytedance.sdk.component.threadpool.ThreadPool, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** The SDK's entry to its thread pools: hands tasks on to the pools of {@link ThreadPoolConfig}. */
public final class ThreadPool {
    public static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static int maxCorePoolSize = POOL_SIZE * 2;
    private static volatile boolean active = true;
    private static volatile boolean enabled = true;

    private ThreadPool() {
    }

    public static void execute(Runnable task) {
        getExecutor().execute(task);
    }

    public static void execute(Runnable task, int priority) {
        getExecutor().execute(task);
    }

    public static Future<?> submit(Runnable task, int priority) {
        return getExecutor().submit(task);
    }

    public static ExecutorService getExecutor() {
        return ThreadPoolConfig.INSTANCE.getStandardPool();
    }

    public static ExecutorService getDefaultExecutor() {
        return getExecutor();
    }

    public static ExecutorService getIoExecutor() {
        return getExecutor();
    }

    public static int getThreadCount() {
        return Thread.activeCount();
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isResizeEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}

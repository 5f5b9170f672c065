// Stand-in for com.bytedance.sdk.component.threadpool.proxy.ProxyThreadPoolExecutor, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool.proxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's base pool: a plain ThreadPoolExecutor. */
public class ProxyThreadPoolExecutor extends ThreadPoolExecutor {
    public static final RejectedExecutionHandler DEFAULT_HANDLER = new ThreadPoolExecutor.AbortPolicy();

    public ProxyThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }

    public ProxyThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(core, max, keepAlive, unit, queue, factory, handler);
    }
}

/*
 * Thread whose start, interrupt and isInterrupted go through a ProxyThreadHelper when
 * ThreadPoolConfig flag 1 is set, and through Thread otherwise. If start throws OutOfMemoryError,
 * it asks ThreadPoolManager to clean up an executor and schedules a plain Thread start after the
 * config's idle timeout.
 */
package com.bytedance.sdk.component.threadpool.proxy;

import com.bytedance.sdk.component.thread.ProxyThreadHelper;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.threadpool.ThreadPoolManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.TimeUnit;

// 可以由 ProxyThreadHelper 代理启动和中断的线程
public class ProxyThread extends Thread {
    /**
     * Created on the first proxied start and reused after that; while it is null, interrupt state
     * is the Thread's own.
     */
    private ProxyThreadHelper proxy;

    public ProxyThread() {
        super();
    }

    public ProxyThread(Runnable target) {
        super(target);
    }

    public ProxyThread(ThreadGroup group, Runnable target) {
        super(group, target);
    }

    public ProxyThread(String name) {
        super(name);
    }

    public ProxyThread(ThreadGroup group, String name) {
        super(group, name);
    }

    public ProxyThread(Runnable target, String name) {
        super(target, name);
    }

    public ProxyThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    public ProxyThread(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    @Override
    public void interrupt() {
        // 说明当前线程是一个代理线程
        if (this.proxy != null) {
            this.proxy.interrupt();
        } else {
            // 不是代理线程 那就走系统
            super.interrupt();
        }
    }

    @Override
    public boolean isInterrupted() {
        if (this.proxy != null) {
            return this.proxy.isInterrupted();
        } else {
            return super.isInterrupted();
        }
    }

    /**
     * 开启了代理标记就返回true
     */
    public boolean isProxyEnable() {
        // Read on each start, so the flag's value at start time decides between the helper and the
        // plain thread.
        return ThreadPoolConfig.INSTANCE.hasFlag(1);
    }

    @Override
    public synchronized void start() {
        try {
            // 需要代理
            if (isProxyEnable()) {
                // 创建一个代理线程
                if (this.proxy == null) {
                    // Kept for later calls so interrupt and isInterrupted reach the same helper
                    // that started the thread.
                    this.proxy = new ProxyThreadHelper(this);
                }
                this.proxy.start();
            } else {
                super.start();
            }
        } catch (OutOfMemoryError e) {
            ThreadPoolManager manager = ThreadPoolManager.INSTANCE;
            // Clearing an executor is meant to free resources before the delayed retry.
            manager.cleanupExecutor(NativeStringDecoder.decodeString(new byte[]{}, 106));
            ThreadPoolConfig cfg = ThreadPoolConfig.INSTANCE;
            cfg.getScheduledExecutor().schedule(new Runnable() {
                // 延迟一个时间再启动这个线程
                @Override
                public void run() {
                    // Calls Thread.start directly, skipping this override, so the retry neither
                    // uses the proxy nor catches another OutOfMemoryError.
                    ProxyThread.super.start();
                }
            }, cfg.getIdleTimeout(), TimeUnit.MILLISECONDS);
        }
    }
}

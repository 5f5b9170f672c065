/*
 * Creates named, non-daemon threads for executors. The constructor fixes a thread group and a name
 * prefix. newThread adds a running number and a clamped priority to each thread. createThread is
 * the hook that subclasses override to pick the Thread class, which is ProxyThread by default.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.proxy.ProxyThread;
import app.codec.strings.StringDecode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Starts at 1, so the first thread is named with the prefix, then a decoded separator, then 1.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    public final String namePrefix;
    private int priority;

    public NamedThreadFactory(String namePrefix) {
        this(Thread.NORM_PRIORITY, namePrefix);
    }

    public NamedThreadFactory(int priority, String namePrefix) {
        this.priority = priority;
        group = new ThreadGroup(StringDecodeKt.decodeString(new byte[]{}, 17) + namePrefix);
        // The extra decoded part goes in only when the shared config is in debug mode; otherwise
        // an empty string is inserted.
        this.namePrefix = CommonUtils.appendTwoStrings(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 108)), ThreadPoolConfig.INSTANCE.isDebug() ? StringDecodeKt.decodeString(new byte[]{}, 163) : "", namePrefix);
    }


    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = createThread(group, runnable, namePrefix + StringDecode.decodeString(new byte[]{-31}, 31) + threadNumber.getAndIncrement());
        if (thread.isDaemon()) thread.setDaemon(false);
        // Clamps into the MIN_PRIORITY..MAX_PRIORITY range and keeps the result, so 12 becomes 10.
        // setPriority throws IllegalArgumentException for values outside that range.
        if (priority > Thread.MAX_PRIORITY) {
            priority = Thread.MAX_PRIORITY;
        } else if (priority <= Thread.MIN_PRIORITY) {
            priority = Thread.MIN_PRIORITY;
        }
        thread.setPriority(priority);
        return thread;
    }

    public Thread createThread(ThreadGroup group, Runnable runnable, String name) {
        return new ProxyThread(group, runnable, name);
    }
}

/*
 * Creates pool threads through a delegate factory, defaulting to a NamedThreadFactory when none is
 * given. Each new thread is wrapped in ProxyThreadHelper when ThreadPoolConfig has the flag given
 * by priority.
 */
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ThreadFactory;

/**
 * 按配置的 priority 标记决定是否用 ProxyThreadHelper 包装新线程
 */
public class PriorityThreadFactory implements ThreadFactory {

  private final ThreadFactory delegate;
  private final int priority;

  public PriorityThreadFactory(ThreadFactory delegate, int priority) {
    if (delegate == null) {
      //使用自定义
      delegate = new NamedThreadFactory(NativeStringDecoder.decodeString(new byte[]{}, 189));
    }
    this.delegate = delegate;
    this.priority = priority;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread t = delegate.newThread(r);
    // The flag is read for each new thread, so a config change affects only threads created
    // afterward.
    if (shouldMonitor()) {
      t = new ProxyThreadHelper(t);
    }
    return t;
  }

  public boolean shouldMonitor() {
    return ThreadPoolConfig.INSTANCE.hasFlag(priority);
  }

  public final String getDelegateName() {
    return delegate.getClass().getName();
  }
}

// Stand-in for com.bytedance.sdk.component.threadpool.thread.ThreadStatistics, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool.thread;

/** Counters of the pools' tasks, kept by {@code ThreadPoolConfig}. */
public class ThreadStatistics {
}

// Stand-in for com.bytedance.sdk.component.threadpool.thread.ThreadPoolListener, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool.thread;

/** Told about the pools' events; {@code ThreadPoolConfig} only holds it. */
public interface ThreadPoolListener {
}

// Stand-in for com.bytedance.sdk.component.threadpool2.RunnableWrapper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool2;

import com.bytedance.sdk.component.thread.MonitoredTask;

/** A plain task handed to a pool as a monitored one. */
public class RunnableWrapper extends MonitoredTask {
    public RunnableWrapper(Runnable task) {
        super(task);
    }
}

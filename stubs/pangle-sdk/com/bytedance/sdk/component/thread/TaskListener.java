// Stand-in for com.bytedance.sdk.component.thread.TaskListener, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.thread;

/** Told when a task starts (true) and ends (false). */
public interface TaskListener {
    void onStatusChanged(MonitoredTask task, boolean running);
}

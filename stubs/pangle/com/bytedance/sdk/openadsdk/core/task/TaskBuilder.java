// Stand-in for the Pangle SDK's own missing internals: runs a named piece of work off the caller's
// thread at a priority (written from its callers; one class for the name imported under
// core.task and core.executor).
package com.bytedance.sdk.openadsdk.core.task;

public class TaskBuilder {
    private final String name;
    private int priority = Thread.NORM_PRIORITY;

    public TaskBuilder(String name) {
        this.name = name;
    }

    public TaskBuilder setPriority(int priority) {
        this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        return this;
    }

    public void execute(Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setPriority(priority);
        thread.start();
    }
}

// Stand-in for the Pangle SDK's own missing internals: runs a named piece of settings work off the
// caller's thread (written from its callers: one background thread per task, named as given).
package com.bytedance.sdk.openadsdk.core.executor;

public class TaskRunner {
    private final String name;

    public TaskRunner() {
        this("TaskRunner");
    }

    public TaskRunner(String name) {
        this.name = name;
    }

    public void execute(Runnable task) {
        new Thread(task, name).start();
    }
}

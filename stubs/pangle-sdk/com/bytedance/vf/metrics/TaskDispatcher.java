// Stand-in for com.bytedance.vf.metrics.TaskDispatcher, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.metrics;

/** Runs the monitor's delayed and repeated tasks on its background handler. */
public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void addTask(long delayMs, Runnable task) {
        HandlerHolder.getHandler().postDelayed(task, delayMs);
    }

    /** Runs the task after the delay, then again every interval, at most the given number of times. */
    public void addTask(long delayMs, final Runnable task, final int times, final long intervalMs) {
        HandlerHolder.getHandler().postDelayed(new Runnable() {
            private int left = times;

            @Override
            public void run() {
                task.run();
                if (--left > 0) {
                    HandlerHolder.getHandler().postDelayed(this, intervalMs);
                }
            }
        }, delayMs);
    }
}

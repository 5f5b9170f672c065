// Stand-in for com.bytedance.vf.s.scheduler.TimedTask, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.s.scheduler;

import android.os.Handler;

/** A task that runs on a handler after a delay and can put itself back after its interval. */
public abstract class TimedTask implements Runnable {
    private final Handler handler;
    private final long delay;
    private final long interval;

    public TimedTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void start() {
        schedule(delay);
    }

    public void schedule(long delayMs) {
        handler.postDelayed(this, delayMs);
    }
}

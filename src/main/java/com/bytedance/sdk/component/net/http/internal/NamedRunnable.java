package com.bytedance.sdk.component.net.http.internal;

/** A task that runs under its own thread name. */
public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        Thread t = Thread.currentThread();
        String old = t.getName();
        t.setName(name);
        try {
            execute();
        } finally {
            t.setName(old);
        }
    }

    protected abstract void execute();
}

// Stand-in for com.bytedance.sdk.component.thread.ProxyThreadHelper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.thread;

/** A thread that starts, and is interrupted, in place of the thread it is given. */
public class ProxyThreadHelper extends Thread {
    private final Thread target;

    public ProxyThreadHelper(Thread target) {
        super(target, target.getName());
        this.target = target;
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public boolean isInterrupted() {
        return super.isInterrupted();
    }
}

// Stand-in for the Pangle SDK's base of the event-log worker: it owns the worker thread
// (DispatchThread) and calls m() once that thread's looper is ready; a part of the SDK that this
// tree lacks, written from its callers (MessageDispatcher, DispatchThread).
package com.bytedance.sdk.component.ei.dispatch3;

import android.os.Looper;

import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.event.api.Client;

public class DispatcherBase {
    protected final Client client;
    protected final TaskDispatcher dispatcher;
    private final DispatchThread thread = new DispatchThread();

    public DispatcherBase(Client client, TaskDispatcher dispatcher) {
        this.client = client;
        this.dispatcher = dispatcher;
    }

    public void start() {
        thread.setListener(this);
        thread.start();
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void onThreadReady() {
        m();
    }

    /** Runs on the worker thread once its looper is ready. */
    public void m() {
    }
}

// Stand-in for the Pangle SDK's handler on a pooled looper thread, a part of the SDK that this tree
// lacks; written from its callers (LooperPool, LooperThread): messages go to its Callback2.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadHandle extends Handler {
    private volatile Callback2 callback;

    public ThreadHandle(Looper looper, Callback2 callback) {
        super(looper);
        this.callback = callback;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Callback2 cb = callback;
        if (cb != null) {
            cb.handleMessage(msg);
        }
    }

    public interface Callback2 {
        void handleMessage(Message msg);
    }

    /** (for core.video.controller.BaseVideoController) Callback2 under the name and method
     * (handleMsg) that the video controller implements. */
    public interface MessageCallback extends Callback2 {
        void handleMsg(Message msg);

        @Override
        default void handleMessage(Message msg) {
            handleMsg(msg);
        }
    }
}

// Stand-in for the Pangle SDK's pooled looper thread with its handler, a part of the SDK that this
// tree lacks; written from its caller LooperPool.
package com.bytedance.sdk.component.looper;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.ThreadHandle;

public class LooperThread extends ThreadHandle {
    private final HandlerThread thread;

    public LooperThread(HandlerThread thread, Callback2 callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    public void quit() {
        thread.quit();
    }
}

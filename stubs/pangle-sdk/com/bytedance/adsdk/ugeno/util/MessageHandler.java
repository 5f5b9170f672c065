/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. A Handler that passes its messages to one callback (timers and gestures post delayed messages to themselves). */
package com.bytedance.adsdk.ugeno.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    private final Callback callback;

    public interface Callback {
        void handleMessage(Message msg);
    }

    /** The same callback under the name the delayed action uses. */
    public interface Listener extends Callback {
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}

/*
 * Stands for the Kuaishou ad SDK's handler (com.kwad.sdk.utils.WeakHandler), an SDK internal not in this tree: a
 * main-thread Handler that hands each message to its callback while the callback lives.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public interface MessageCallback {
        void handleMessage(Message message);
    }

    public WeakHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        MessageCallback target = callback.get();
        if (target != null) {
            target.handleMessage(message);
        }
    }
}

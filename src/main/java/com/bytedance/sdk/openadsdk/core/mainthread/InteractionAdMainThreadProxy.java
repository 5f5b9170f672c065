package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.InteractionAdLoadListener;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.model.ad.entity.InteractionAdItem;
import com.strings.runtime.codec.StringDecoder;

import java.util.function.Function;

/**
 * Delivers listener callbacks on the main thread, posting them there when called from another thread.
 */
public class InteractionAdMainThreadProxy extends InteractionAdLoadListener implements MainThreadCallback {
    /**
     * Wall-clock time in milliseconds, captured when the instance is constructed.
     */
    private long createTime = System.currentTimeMillis();

    public InteractionAdMainThreadProxy(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    /**
     * Routes the call onto the main thread. On the main looper the superclass runs synchronously;
     * from any other thread it runs later, when the main handler reaches the posted runnable.
     */
    @Override
    public void onFinish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Calling the inherited method through the qualified super skips this
                    // override, so the posted task does not check the thread a second time.
                    InteractionAdMainThreadProxy.super.onFinish();
                }
            });
        }
    }

    @Override
    public void onAdLoaded(final InteractionAdItem ad) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdLoaded(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    InteractionAdMainThreadProxy.super.onAdLoaded(ad);
                }
            });
        }
    }

    @Override
    public void onError(int code, String m) {
        // Null messages get a decoder fallback. The parameter code is effectively final and is
        // captured directly, while m needs the final copy made below.
        if (m == null) {
            m = StringDecoder.decodeString(new byte[]{}, 34);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, m);
        } else {
            final String msg = m;
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    InteractionAdMainThreadProxy.super.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onAdCached(final InteractionAdItem ad) {
        // The posted runnable captures the ad reference itself, so it sees whatever state the
        // object has when the main thread runs it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdCached(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    InteractionAdMainThreadProxy.super.onAdCached(ad);
                }
            });
        }
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}

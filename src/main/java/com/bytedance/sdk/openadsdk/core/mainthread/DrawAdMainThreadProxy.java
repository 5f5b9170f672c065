/*
 * Forwards finish, single-load, cache and error callbacks to the inherited listener code on the
 * main thread. When an override is already on the main looper, it runs the superclass method at
 * once. Otherwise it posts that method to the shared main handler, so the caller can return before
 * delivery. The construction time is exposed through the main-thread callback interface.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.DrawAdLoadListener;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.model.ad.entity.DrawAdItem;

import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

/**
 * Delivers listener callbacks on the main thread, posting them there when called from another thread.
 */
public class DrawAdMainThreadProxy extends DrawAdLoadListener implements MainThreadCallback {
    /**
     * Set once from the wall clock when the proxy is constructed.
     */
    private long createTime = System.currentTimeMillis();

    public DrawAdMainThreadProxy(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    /**
     * Callbacks posted from worker threads run in the order they were posted, but a call made on
     * the main thread runs at once, ahead of any still queued. For example, if onAdLoaded is
     * posted from a worker and onFinish is then called on the main thread, onFinish is delivered
     * first.
     */
    @Override
    public void onFinish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches the inherited implementation rather than
                    // this override, so the posted task does not repeat the looper check.
                    DrawAdMainThreadProxy.super.onFinish();
                }
            });
        }
    }

    @Override
    public void onAdLoaded(final DrawAdItem ad) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdLoaded(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    DrawAdMainThreadProxy.super.onAdLoaded(ad);
                }
            });
        }
    }

    @Override
    public void onError(int code, String m) {
        // A null message is replaced by a decoder fallback before dispatch. The final copy below
        // lets the runnable capture the replaced value.
        if (m == null) {
            m = StringDecodeKt.decodeString(new byte[]{}, 247);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, m);
        } else {
            final String msg = m;
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    DrawAdMainThreadProxy.super.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onAdCached(final DrawAdItem ad) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdCached(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    DrawAdMainThreadProxy.super.onAdCached(ad);
                }
            });
        }
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}

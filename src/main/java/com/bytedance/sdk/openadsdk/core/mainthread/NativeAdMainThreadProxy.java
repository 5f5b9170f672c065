/*
 * Delivers error and list-load callbacks of the inherited listener on the main thread. Each
 * override runs the superclass method immediately if the current looper is the main looper.
 * Otherwise it posts that call to the shared main handler, so delivery is asynchronous for callers
 * on other threads. The creation timestamp is returned through the main-thread callback interface.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.NativeAdLoadListener;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.model.ad.entity.NativeAdItem;

import java.util.List;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

/**
 * Delivers listener callbacks on the main thread, posting them there when called from another thread.
 */
public class NativeAdMainThreadProxy extends NativeAdLoadListener implements MainThreadCallback {
    /**
     * Milliseconds since the epoch, recorded at construction.
     */
    private long createTime = System.currentTimeMillis();

    public NativeAdMainThreadProxy(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    @Override
    public void onError(int code, String m) {
        if (m == null) {
            // A null message becomes a decoder fallback first, so neither branch passes null
            // through from here.
            m = StringDecodeKt.decodeString(new byte[]{}, 124);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, m);
        } else {
            final String msg = m;
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    NativeAdMainThreadProxy.super.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onAdsLoaded(final List<NativeAdItem> ad) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The same list object the caller passed is handed on, not a copy. If the caller
            // changes the list before a posted callback runs, the listener sees those changes.
            super.onAdsLoaded(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    NativeAdMainThreadProxy.super.onAdsLoaded(ad);
                }
            });
        }
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}

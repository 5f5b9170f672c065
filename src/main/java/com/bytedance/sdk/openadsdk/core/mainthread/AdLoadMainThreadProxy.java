/*
 * Forwards error and list-load callbacks to the inherited listener code on the main thread. Each
 * override compares the current looper with the main looper. On the main thread it calls the
 * superclass directly; on any other thread it posts a runnable to the shared main handler and
 * returns before the callback runs. The construction time is kept for the main-thread callback
 * interface.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.model.ad.entity.AdLoadItem;
import com.strings.runtime.codec.StringDecoder;

import java.util.List;
import java.util.function.Function;

/**
 * Delivers listener callbacks on the main thread, posting them there when called from another thread.
 */
public class AdLoadMainThreadProxy extends AdLoadListener implements MainThreadCallback {
    /**
     * Wall-clock milliseconds taken once, when the proxy is built, and not changed afterwards.
     */
    private long createTime = System.currentTimeMillis();

    public AdLoadMainThreadProxy(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    @Override
    public void onError(int code, String m) {
        // A null message is swapped for a decoder fallback before the thread check, so both
        // delivery paths pass the superclass the same value.
        if (m == null) {
            m = StringDecoder.decodeString(new byte[]{}, 56);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, m);
        } else {
            // m was reassigned above, so the anonymous class cannot capture it; it needs this
            // final copy, while code is effectively final and is captured as is.
            final String msg = m;
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdLoadMainThreadProxy.super.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onAdsLoaded(final List<AdLoadItem> ad) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdsLoaded(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdLoadMainThreadProxy.super.onAdsLoaded(ad);
                }
            });
        }
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}

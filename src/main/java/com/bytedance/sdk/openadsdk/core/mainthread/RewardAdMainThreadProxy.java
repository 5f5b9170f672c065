/*
 * Moves error and list-load callbacks onto the main thread before the inherited listener code
 * handles them. When called on the main looper, an override invokes the superclass synchronously.
 * From other threads it posts a runnable to the shared main handler and returns immediately. The
 * construction time is exposed through the main-thread callback interface.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.RewardAdLoadListener;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.model.ad.entity.RewardAdItem;
import com.strings.runtime.codec.StringDecoder;

import java.util.List;
import java.util.function.Function;

/**
 * Delivers listener callbacks on the main thread, posting them there when called from another thread.
 */
public class RewardAdMainThreadProxy extends RewardAdLoadListener implements MainThreadCallback {
    /**
     * Wall-clock time in milliseconds from when this proxy was created; it is never reassigned.
     */
    private long createTime = System.currentTimeMillis();

    public RewardAdMainThreadProxy(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    @Override
    public void onError(int code, String m) {
        if (m == null) {
            // A null message is swapped for a decoder fallback before either branch, so direct and
            // posted delivery use the same text.
            m = StringDecoder.decodeString(new byte[]{}, 76);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the callback finishes before onError returns. Posting is skipped,
            // so the callback is not delayed behind work already queued on the handler.
            super.onError(code, m);
        } else {
            final String msg = m;
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    RewardAdMainThreadProxy.super.onError(code, msg);
                }
            });
        }
    }

    @Override
    public void onAdsLoaded(final List<RewardAdItem> ad) {
        // Posted callbacks run in the order they were posted, so loads and errors sent from worker
        // threads reach the listener in call order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdsLoaded(ad);
        } else {
            MainHandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    RewardAdMainThreadProxy.super.onAdsLoaded(ad);
                }
            });
        }
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}

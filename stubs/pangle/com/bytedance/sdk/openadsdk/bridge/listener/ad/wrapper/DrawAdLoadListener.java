// Stand-in for the Pangle SDK's own missing internals: answers a load to the host's listener
// (see LoadListenerBase), written from its subclass in core/mainthread.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.model.ad.entity.DrawAdItem;

import java.util.function.Function;

public class DrawAdLoadListener extends LoadListenerBase {
    public DrawAdLoadListener(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    public void onAdLoaded(DrawAdItem ad) {
        call(CALL_LOADED, ad);
    }

    public void onAdCached(DrawAdItem ad) {
        call(CALL_CACHED, ad);
    }

    public void onFinish() {
        call(CALL_FINISH);
    }

    /** (for core.component.preload.AdPreloader) a draw load's ads. */
    public void onAdLoaded(java.util.List<com.bytedance.sdk.openadsdk.model.ad.entity.SplashAdItem> ads) {
        call(CALL_LOADED, ads);
    }
}

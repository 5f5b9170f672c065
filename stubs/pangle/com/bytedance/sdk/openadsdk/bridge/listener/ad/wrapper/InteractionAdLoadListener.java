// Stand-in for the Pangle SDK's own missing internals: answers a load to the host's listener
// (see LoadListenerBase), written from its subclass in core/mainthread.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.model.ad.entity.InteractionAdItem;

import java.util.function.Function;

public class InteractionAdLoadListener extends LoadListenerBase {
    public InteractionAdLoadListener(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    public void onAdLoaded(InteractionAdItem ad) {
        call(CALL_LOADED, ad);
    }

    public void onAdCached(InteractionAdItem ad) {
        call(CALL_CACHED, ad);
    }

    public void onFinish() {
        call(CALL_FINISH);
    }
}

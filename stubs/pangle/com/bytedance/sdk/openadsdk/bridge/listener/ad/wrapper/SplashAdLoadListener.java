// Stand-in for the Pangle SDK's own missing internals: answers a load to the host's listener
// (see LoadListenerBase), written from its subclass in core/mainthread.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.model.ad.entity.SplashAdItem;

import java.util.List;
import java.util.function.Function;

public class SplashAdLoadListener extends LoadListenerBase {
    public SplashAdLoadListener(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    public void onAdsLoaded(List<SplashAdItem> ads) {
        call(CALL_LOADED, ads);
    }
}

// Stand-in for the Pangle SDK's own missing internals: answers a load to the host's listener
// (see LoadListenerBase), written from its subclass in core/mainthread.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.model.ad.entity.NativeAdItem;

import java.util.List;
import java.util.function.Function;

public class NativeAdLoadListener extends LoadListenerBase {
    public NativeAdLoadListener(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    public void onAdsLoaded(List<NativeAdItem> ads) {
        call(CALL_LOADED, ads);
    }
}

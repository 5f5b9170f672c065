// Stand-in for the Pangle SDK's own missing internals: answers a load to the host's listener
// (see LoadListenerBase), written from its subclass in core/mainthread.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.model.ad.entity.AdLoadItem;

import java.util.List;
import java.util.function.Function;

public class AdLoadListener extends LoadListenerBase {
    public AdLoadListener(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    public void onAdsLoaded(List<AdLoadItem> ads) {
        call(CALL_LOADED, ads);
    }

    /** (for core.component.preload.AdPreloader) onAdsLoaded under its other name. */
    public void onAdLoaded(List<AdLoadItem> ads) {
        onAdsLoaded(ads);
    }
}

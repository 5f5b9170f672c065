// Stand-in for the Pangle SDK's own missing internals: a native ad's click and show listener (written
// from its caller core.component.preload.NativeVideoAdController), made over the host's listener
// function (none there).
package com.bytedance.sdk.openadsdk.interact.view.listener.click;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.model.ad.entity.RewardAdItem;

import java.util.function.Function;

public abstract class AdClickListener {
    protected final Function<SparseArray<Object>, Object> listener;

    public AdClickListener(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    public abstract void onClick(View view, RewardAdItem item);

    public abstract void onCreativeClick(View view, RewardAdItem item);

    public abstract void onShow(RewardAdItem item);
}

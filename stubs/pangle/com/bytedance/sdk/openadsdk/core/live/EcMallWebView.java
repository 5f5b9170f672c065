// Stand-in for the Pangle SDK's own missing internals: the live e-commerce page view of a live ad
// (written from its caller core.component.preload.NativeVideoAdController). No live SDK here: a plain
// empty frame that keeps the material it is given.
package com.bytedance.sdk.openadsdk.core.live;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.widget.meta.MaterialMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class EcMallWebView extends FrameLayout {
    private MaterialMeta materialMeta;

    public EcMallWebView(Context context, AdModel2 ad, int source) {
        super(context);
    }

    public void setMaterialMeta(MaterialMeta materialMeta) {
        this.materialMeta = materialMeta;
    }
}

// Stand-in for the Pangle SDK's own missing internals: the answer of a UGen template load (the
// template loader core.ugeno.m.s tells it the built widget tree, or a failure code and message);
// written from its caller.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface uv {
    void vf(int code, String message);

    void vf(BaseWidget<View> widget);
}

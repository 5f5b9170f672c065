/* Stands for the Pangle SDK's UGen render listener (in com.bytedance.sdk.openadsdk.core.ugeno.render; the
 * tree's obfuscated ugeno/render/vf calls the same listener "uv", which is in no file either): hears whether a
 * UGen page was drawn (its root widget) or failed. Written from feedback.action.AdActionController. */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface UgenoRenderListener {
    void onFailure(int code, String error);

    void onSuccess(BaseWidget<View> result);
}

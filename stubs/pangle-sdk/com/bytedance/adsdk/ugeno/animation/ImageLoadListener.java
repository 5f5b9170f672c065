/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Told when a widget starts loading its image and when it loaded or failed (TrackCounter counts them). */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface ImageLoadListener {
    void onLoadStart();

    void onWidgetLoaded(BaseWidget widget, String url);

    void onWidgetFailed(BaseWidget widget, String url);
}

/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's touch listener of a widget. */
package com.bytedance.adsdk.ugeno.animation;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface WidgetTouchListener {
    void onTouch(BaseWidget widget, MotionEvent event);
}

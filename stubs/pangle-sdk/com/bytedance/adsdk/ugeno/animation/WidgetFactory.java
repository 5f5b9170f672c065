/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Makes the widget of one template node type. */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface WidgetFactory {
    BaseWidget<View> create(Context context);
}

/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The view of a frame widget: a plain FrameLayout that knows the widget bound to it. */
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class UGFrameLayout extends FrameLayout {
    public UGFrameLayout(Context context) {
        super(context);
    }

    private BaseWidget widget;

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }
}

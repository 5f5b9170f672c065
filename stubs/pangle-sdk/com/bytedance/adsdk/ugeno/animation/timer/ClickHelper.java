/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Runs a widget's click action from its touch events: on a tap (up close to the down point). */
package com.bytedance.adsdk.ugeno.animation.timer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class ClickHelper {
    private final AnimationNode clickNode;
    private final int touchSlop;
    private float downX;
    private float downY;

    public ClickHelper(Context context, AnimationNode clickNode) {
        this.clickNode = clickNode;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean handleTouch(Callback2 callback, BaseWidget widget, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    callback.handleEvent(clickNode, widget, widget);
                }
                return true;
            default:
                return true;
        }
    }
}

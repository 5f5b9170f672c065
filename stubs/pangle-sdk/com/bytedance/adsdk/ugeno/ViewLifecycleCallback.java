/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. What a widget's view tells its widget: attach/detach, focus, size, measure, layout, drawing and loading. */
package com.bytedance.adsdk.ugeno;

import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.animation.DrawParams;

public interface ViewLifecycleCallback {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onWindowFocusChanged(boolean hasFocus);

    void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

    /** The measure specs to use (the widget may fix one side by its aspect ratio). */
    int[] onMeasure(int widthSpec, int heightSpec);

    void onLayout(int l, int t, int r, int b);

    void onDraw(Canvas canvas, DrawParams params);

    void dispatchDraw(Canvas canvas);

    void onLoadStart();

    void onLoadEnd();
}

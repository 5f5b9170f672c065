/*
 * Caps this ScrollView's height at half the display height by replacing the height spec from the
 * parent before the standard ScrollView measurement runs. The Activity whose window manager
 * reports the display size is taken from the context that every constructor stores.
 */
package com.dorremex.services;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * 动态限制ScrollView只占用一半高度
 */
public class HalfHeightScrollView extends ScrollView {
    private Context context;

    public HalfHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // If the context is not an Activity, the cast throws and the catch ignores it, so the
        // parent's original spec is used unchanged. Example: a 1920-pixel-high display gives
        // AT_MOST 960, so shorter content wraps and taller content scrolls within 960 pixels.
        try {
            //获取屏幕高度
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            //设置为屏幕高度的一半
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 2, MeasureSpec.AT_MOST);
        } catch (Exception e) {
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

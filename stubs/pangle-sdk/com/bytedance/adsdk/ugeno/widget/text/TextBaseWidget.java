/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried text widgets call; written from those callers: a text widget over a UGTextView with its normal text colour, and whether its pressed background is a gradient. */
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.graphics.Color;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class TextBaseWidget extends BaseWidget<UGTextView> {
    public int normalTextColor = Color.BLACK;
    public boolean gradientMode;

    public TextBaseWidget(Context context) {
        super(context);
    }

    @Override
    public UGTextView createView() {
        return new UGTextView(context);
    }

    @Override
    public void render() {
        super.render();
        view.setTextColor(normalTextColor);
    }
}

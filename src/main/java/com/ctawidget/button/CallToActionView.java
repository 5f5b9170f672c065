package com.ctawidget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The interstitial template's call-to-action button (InterstitialAdView, in its layouts): a text
 * button whose fill colour and ripple colour the template sets.
 */
public class CallToActionView extends FrameLayout {
    private final TextView buttonView;
    private final GradientDrawable background = new GradientDrawable();
    private int ripplesColor;

    public CallToActionView(Context context) {
        this(context, null);
    }

    public CallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setBackground(background);
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        background.setColor(color);
    }

    public void setRipplesColor(int color) {
        ripplesColor = color;
        setBackgroundColor(color);
    }
}

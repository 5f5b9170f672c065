package com.talmetec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layer that the app lays over a rendered ad (its label, close button): not part of the ad, so
 * the native-ad binder leaves it out of the ad's clickable views.
 */
public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

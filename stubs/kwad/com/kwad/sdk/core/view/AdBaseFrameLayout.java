/*
 * Stands for the Kuaishou ad SDK's ad root layout (com.kwad.sdk.core.view.AdBaseFrameLayout), an SDK internal not
 * in this tree: a FrameLayout whose touch info a click's log carries (the stand-in's card info is empty).
 */
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.CardUtils;

public class AdBaseFrameLayout extends FrameLayout {
    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardUtils.CardInfo getTouchCoords() {
        return new CardUtils.CardInfo();
    }
}

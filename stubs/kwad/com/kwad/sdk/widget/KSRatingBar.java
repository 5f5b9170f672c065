/*
 * Stands for the Kuaishou ad SDK's star rating view (com.kwad.sdk.widget.KSRatingBar), an SDK internal not in this
 * tree: the platform RatingBar, showing the given stars.
 */
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }
}

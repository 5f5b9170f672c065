/*
 * Stands for the Kuaishou ad SDK's animator helper (com.kwad.sdk.widget.ValueAnimatorCompat), an SDK internal not in
 * this tree: a colour animator, the platform's ValueAnimator.ofArgb.
 */
package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

public final class ValueAnimatorCompat {
    private ValueAnimatorCompat() {
    }

    public static ValueAnimator ofArgb(int... values) {
        return ValueAnimator.ofArgb(values);
    }
}

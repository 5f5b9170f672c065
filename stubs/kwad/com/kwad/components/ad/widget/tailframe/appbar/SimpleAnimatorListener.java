/*
 * Stands for the Kuaishou ad SDK's empty animator listener
 * (com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener), an SDK internal not in this
 * tree: every call does nothing; subclasses override the ones they need.
 */
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

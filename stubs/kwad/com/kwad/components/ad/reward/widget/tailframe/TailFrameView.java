/*
 * Stands for the Kuaishou ad SDK's tail frame (com.kwad.components.ad.reward.widget.tailframe.TailFrameView), an SDK
 * internal not in this tree: the frame shown over the video at its end, for the screen's orientation and the
 * material's; here a plain frame whose tap is handed to its click listener.
 */
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardAdInfo;

public class TailFrameView extends FrameLayout {
    private TailFrameClickListener clickListener;
    private boolean rewardVerified;

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(true);
            }
        });
    }

    public void setCallerContext(RewardAdInfo rewardAdInfo) {
    }

    public void setClickListener(TailFrameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Lays the frame out for a landscape screen or not, and a vertical material or not: one plain frame here. */
    public void bind(Context context, boolean landscape, boolean verticalMaterial) {
    }

    public void onRewardVerified() {
        rewardVerified = true;
    }

    public void destroy() {
        clickListener = null;
    }
}

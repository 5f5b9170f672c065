/*
 * Part of the Kuaishou ad service stand-in: a rewarded video. Showing it "plays" the video through
 * at once (start, end, reward verified), a tap is a click, closing the dialog dismisses the page.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsStandInRewardVideoAd extends KsStandInDialogAd implements KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public KsStandInRewardVideoAd(KsScene scene) {
        super(scene);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, "Kuaishou rewarded video (placeholder)");
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
    }

    @Override
    protected void onClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    protected void onClose() {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}

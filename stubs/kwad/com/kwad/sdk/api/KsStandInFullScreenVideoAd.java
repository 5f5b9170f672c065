/*
 * Part of the Kuaishou ad service stand-in: a full-screen video; showing it plays it through at once.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsStandInFullScreenVideoAd extends KsStandInDialogAd implements KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public KsStandInFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, "Kuaishou full-screen video (placeholder)");
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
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

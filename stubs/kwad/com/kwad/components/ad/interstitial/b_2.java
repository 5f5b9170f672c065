/*
 * Stands for the Kuaishou ad SDK's interstitial ad implementation (obfuscated b_2 in
 * com.kwad.components.ad.interstitial, not in this tree), which the app's adapter recognises by type.
 * Part of the ad service stand-in: the ad shows as a plain dialog holding the placeholder view;
 * a tap is the click, dismissing the dialog is the close; both reach the app's listener through the SDK's own
 * InterstitialAdPresenter.
 */
package com.kwad.components.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.kwad.components.ad.interstitial.presenter.InterstitialAdPresenter;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class b_2 extends KsStandInDialogAd implements KsInterstitialAd {
    private AdInteractionListener listener;
    public final InterstitialAdPresenter presenter = new InterstitialAdPresenter();

    public b_2(KsScene scene) {
        super(scene);
        presenter.setAdTemplate(adTemplate);
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        presenter.adInteractionListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, "Kuaishou interstitial ad (placeholder)");
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    protected void onClick() {
        presenter.handleAdClick(new InterstitialAdPresenter.ClickInfo(dialog.getContext()));
    }

    @Override
    protected void onClose() {
        presenter.notifyAdClosed();
        if (listener != null) {
            listener.onPageDismiss();
        }
        presenter.release();
    }
}

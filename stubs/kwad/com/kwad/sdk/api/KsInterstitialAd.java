/*
 * Stands for the Kuaishou ad SDK's interstitial ad (com.kwad.sdk.api.KsInterstitialAd), public API.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd extends BaseKsAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    boolean isVideo();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}

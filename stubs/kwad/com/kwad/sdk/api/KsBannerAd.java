/*
 * Stands for the Kuaishou ad SDK's banner ad (com.kwad.sdk.api.KsBannerAd), public API.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsBannerAd {
    View getBannerView(Context context);

    void setBannerAdListener(BannerAdInteractionListener listener);

    interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();
    }
}

/*
 * Stands for the Kuaishou ad SDK's splash ad (com.kwad.sdk.api.KsSplashScreenAd), public API.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd extends BaseKsAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    boolean isAdEnable();

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }

        default void onDownloadTipsDialogCancel() {
        }
    }
}

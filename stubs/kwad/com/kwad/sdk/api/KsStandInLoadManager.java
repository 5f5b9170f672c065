/*
 * Part of the Kuaishou ad service stand-in (no network): the load manager behind KsAdSDK.getLoadManager().
 * Each load answers on the main thread through the given listener: an error before init or for a
 * placement id <= 0 (no fill), otherwise scene.getAdNum() plain ads. When an ad server is set
 * (AdServerSetting), native and banner loads go through the SDK's own loaders (NativeAdLoader, BannerAdLoader) to that server.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.components.ad.interstitial.b_2;

import java.util.ArrayList;
import java.util.List;

public class KsStandInLoadManager implements KsLoadManager {
    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_NO_FILL = 40003;

    private final Handler main = new Handler(Looper.getMainLooper());

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private interface Factory<T> {
        T make(KsScene scene);
    }

    private static <T> List<T> ads(KsScene scene, Factory<T> factory) {
        int n = Math.max(1, scene.getAdNum());
        List<T> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(factory.make(scene));
        }
        return list;
    }

    /** Posts the answer; false (and the error posted) when there is nothing to load. */
    private void answer(KsScene scene, ErrorSink errors, Runnable success) {
        main.post(() -> {
            if (!KsAdSDK.isInitialized()) {
                errors.onError(ERROR_NOT_INIT, "sdk not initialized");
            } else if (scene == null || scene.getPosId() <= 0) {
                errors.onError(ERROR_NO_FILL, "no ad");
            } else {
                success.run();
            }
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsInterstitialAd> list = ads(scene, b_2::new);
            listener.onRequestResult(list.size());
            listener.onInterstitialAdLoad(list);
        });
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsStandInSplashScreenAd(scene));
        });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (com.kwad.sdk.core.network.AdServerSetting.isSet()) {
            // an ad server is set: the SDK's own loader asks it
            com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(scene, listener);
            return;
        }
        answer(scene, listener::onError, () -> listener.onNativeAdLoad(ads(scene, KsStandInViewAd::new)));
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener::onError, () -> listener.onDrawAdLoad(ads(scene, KsStandInViewAd::new)));
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsRewardVideoAd> list = ads(scene, KsStandInRewardVideoAd::new);
            listener.onRewardVideoResult(list);
            listener.onRewardVideoAdLoad(list);
        });
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFeedAdLoad(ads(scene, KsStandInViewAd::new)));
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsFullScreenVideoAd> list = ads(scene, KsStandInFullScreenVideoAd::new);
            listener.onRequestResult(list.size());
            listener.onFullScreenVideoAdLoad(list);
        });
    }

    @Override
    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        if (com.kwad.sdk.core.network.AdServerSetting.isSet()) {
            // an ad server is set: the SDK's own loader asks it
            com.kwad.components.ad.display.BannerAdLoader.loadBannerAd(scene, listener);
            return;
        }
        answer(scene, listener::onError, () -> listener.onBannerAdLoad(new KsStandInViewAd(scene)));
    }
}

package com.kwad.sdk.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;

/** The Kuaishou tests' app side: the SDK started and one interstitial loaded through its public API. */
public final class InterstitialLoads {

    private InterstitialLoads() {
    }

    /** The interstitial loaded for the scene's position id (null when none was loaded). */
    public static KsInterstitialAd load(Activity activity, long posId) {
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        final KsInterstitialAd[] loaded = new KsInterstitialAd[1];
        KsAdSDK.getLoadManager().loadInterstitialAd(new KsScene.Builder(posId).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                loaded[0] = adList.get(0);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return loaded[0];
    }
}

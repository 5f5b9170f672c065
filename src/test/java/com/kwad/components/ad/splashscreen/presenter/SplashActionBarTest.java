package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsStandInAd;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A loaded splash whose ad asks for the full-screen action bar (a_2): the bar shows and a tap on it is the app's click. */
@RunWith(RobolectricTestRunner.class)
public class SplashActionBarTest {
    private KsSplashScreenAd loaded;
    private int clicks;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theActionBarShowsForAnAdWithItsSwitchAndATapIsTheAppsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(38L).build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                loaded = splashScreenAd;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded);
        AdInfo adInfo = ((KsStandInAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.splashShowClickButtonSwitch = 1;

        View splash = loaded.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                clicks++;
            }

            @Override
            public void onAdShowError(int code, String msg) {
            }

            @Override
            public void onAdShowEnd() {
            }

            @Override
            public void onAdShowStart() {
            }

            @Override
            public void onSkippedAd() {
            }
        });
        View actionBar = splash.findViewById(R.id.ksad_splash_actionbar_full_screen);
        assertEquals(View.VISIBLE, actionBar.getVisibility());

        actionBar.performClick();
        assertEquals(1, clicks);
    }
}

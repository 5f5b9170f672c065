package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsStandInAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talmetec.bridge.KuaishouAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ksbridge.agent.impl.kuaishou.BidResponseBuilder;
import ksbridge.agent.impl.kuaishou.Logger2;

/**
 * The app's Kuaishou cold splash (KuaishouAdapter.openSplash, then the splash agent's show) of an ad that asks for the
 * full-screen action bar (a_2): the bar shows and a tap on it is the ad item's click.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActionBarTest {
    private View shown;
    private int clicks;

    @Before
    public void setUp() {
        // (the adapter starts the SDK once per process; an earlier test may have reset it)
        BidResponseBuilder.initialized = false;
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
        BidResponseBuilder.initialized = false;
    }

    @Test
    public void theActionBarShowsForAnAdWithItsSwitchAndATapIsTheItemsClick() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        AdManager2.getDefault().initNetwork(adapter.getName(), "ks-501");
        adapter.openSplash("4000002", "ks-501", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        KsSplashScreenAd splash = Logger2.getInstance().coldSplash;
        assertNotNull(splash);
        AdInfo adInfo = ((KsStandInAd) splash).adTemplate.adInfoList.get(0);
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.splashShowClickButtonSwitch = 1;

        Logger2.getInstance().showSplash(new AdItem() {
            @Override
            public void onClicked() {
                clicks++;
            }
        }, new AdHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void addAdView(View view, String source) {
                shown = view;
            }
        }, splash);

        View actionBar = shown.findViewById(R.id.ksad_splash_actionbar_full_screen);
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        actionBar.performClick();
        assertEquals(1, clicks);
    }
}

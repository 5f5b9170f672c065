package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.time.Duration;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ksbridge.agent.impl.kuaishou.BidResponseBuilder;
import ksbridge.agent.impl.kuaishou.Logger2;

/**
 * The app's Kuaishou cold splash (KuaishouAdapter.openSplash, then the splash agent's show): the SDK's skip button
 * (splashscreen.presenter.c) counts the picture ad's 5 seconds down once the splash is on screen; a tap on it, or the
 * countdown's end, closes the ad item once; the ad's skip type and position choose the view and its side.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSkipButtonTest {
    private Activity activity;
    private View shown;
    private int closes;
    private KsSplashScreenAd splash;

    @Before
    public void setUp() {
        BidResponseBuilder.initialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        AdManager2.getDefault().initNetwork(adapter.getName(), "ks-501");
        adapter.openSplash("4000002", "ks-501", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        splash = Logger2.getInstance().coldSplash;
        assertNotNull(splash);
    }

    private void show() {
        Logger2.getInstance().showSplash(new AdItem() {
            @Override
            public void onClosed() {
                closes++;
            }
        }, new AdHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void addAdView(View view, String source) {
                shown = view;
                activity.setContentView(view);
            }
        }, splash);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
        BidResponseBuilder.initialized = false;
    }

    @Test
    public void theSkipButtonCountsDownAndATapClosesTheAd() {
        show();
        TextView skip = shown.findViewById(R.id.ksad_splash_skip_right_view);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ksad_splash_right_top_root).getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().endsWith("5"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(skip.getText().toString().endsWith("4"));

        skip.performClick();
        assertEquals(1, closes);
    }

    @Test
    public void theCountdownsEndClosesTheAdOnce() {
        show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, closes);

        shown.findViewById(R.id.ksad_skip_view_area).performClick();
        assertEquals(1, closes);
    }

    @Test
    public void aRingSkipTypeAtTheLeftShowsTheLeftRingAndNoTapArea() {
        AdInfo.AdSplashInfo splashInfo = ((KsStandInAd) splash).adTemplate.adInfoList.get(0).adSplashInfo;
        splashInfo.skipType = 2;
        splashInfo.skipButtonPosition = 1;
        show();

        assertEquals(View.VISIBLE, shown.findViewById(R.id.ksad_splash_left_top_root).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ksad_splash_circle_skip_left_view).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ksad_splash_skip_left_view).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ksad_skip_view_area).getVisibility());
    }
}

package com.bytedance.sdk.openadsdk.qv.vf.vf.vf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash listener bridge: the SDK side (qv.vf.s.vf) sends a splash ad's show, click and close
 * through a function; the host side (this package) takes that function's calls to the app's
 * splash and splash-card listeners, each with the ad and the close's interaction type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashListenerBridgeTest {

    @Test
    public void sdkSideEventsReachTheAppsSplashListener() {
        final List<String> calls = new ArrayList<>();
        final List<CSJSplashAd> ads = new ArrayList<>();
        vf host = new vf(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                calls.add("show");
                ads.add(ad);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                calls.add("click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                calls.add("close:" + closeType);
            }
        });
        com.bytedance.sdk.openadsdk.qv.vf.s.vf.vf sdk = new com.bytedance.sdk.openadsdk.qv.vf.s.vf.vf(host::vf);
        com.bytedance.sdk.openadsdk.kk.m.s.s ad = new com.bytedance.sdk.openadsdk.kk.m.s.s();

        sdk.vf(ad);
        sdk.s(ad);
        sdk.vf(ad, 2);

        assertEquals("[show, click, close:2]", calls.toString());
        assertNotNull(ads.get(0));
    }

    @Test
    public void splashCardEventsReachTheCardListener() {
        final List<String> calls = new ArrayList<>();
        s host = new s(new CSJSplashAd.SplashCardListener() {
            @Override
            public void onSplashCardReadyToShow(CSJSplashAd ad) {
                calls.add("ready");
            }

            @Override
            public void onSplashCardClick() {
                calls.add("click");
            }

            @Override
            public void onSplashCardClose() {
                calls.add("close");
            }
        });
        com.bytedance.sdk.openadsdk.qv.vf.s.vf.s sdk = new com.bytedance.sdk.openadsdk.qv.vf.s.vf.s(host::vf);

        sdk.vf(new com.bytedance.sdk.openadsdk.kk.m.s.s());
        sdk.vf();
        sdk.s();

        assertEquals("[ready, click, close]", calls.toString());
    }
}

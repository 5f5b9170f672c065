package com.kwad.components.core.page.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.InterstitialLoads;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.core.webview.client.AdWebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** A click on a loaded and shown interstitial opens the SDK's landing page screen, which loads the ad's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagePresenterTest {
    private KsInterstitialAd loaded;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theLandingPageLoadsTheAdsPageWithItsScriptBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = InterstitialLoads.load(activity, 32L);
        ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0).adConversionInfo.h5Url = "http://127.0.0.1/landing";

        loaded.showInterstitialAd(activity, null);
        ViewGroup content = ((KsStandInDialogAd) loaded).getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);

        Activity page = Robolectric.buildActivity(AdWebViewActivityProxy.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.ksad_video_webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1/landing"));
        assertTrue(shadowOf(webView).getJavascriptInterface("") instanceof JsBridge);
        AdWebViewClient client = (AdWebViewClient) shadowOf(webView).getWebViewClient();
        assertEquals(((KsStandInDialogAd) loaded).adTemplate, client.getClientConfig().getAdTemplate());
        assertTrue(client.getClientConfig().isReportEnabled());
    }
}

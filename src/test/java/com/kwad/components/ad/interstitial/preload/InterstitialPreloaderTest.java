package com.kwad.components.ad.interstitial.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The interstitial's video pre-load (InterstitialPreloader) and what it records on the ad. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialPreloaderTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
    }

    @After
    public void tearDown() throws Exception {
        KsAdSDK.reset();
        server.shutdown();
    }

    private static AdTemplate videoAd(String url) {
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = url;
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialFeatureList = new ArrayList<>(Collections.singletonList(video));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(info));
        return template;
    }

    @Test
    public void anAdWithoutVideoIsNotPreloaded() {
        AdTemplate ad = videoAd("");

        assertFalse(InterstitialPreloader.preloadVideo(ad));
        assertEquals(0, ad.downloadType);
    }

    @Test
    public void aVideoThatCannotBeFetchedIsMarkedFailedWithItsPartialPreload() {
        server.enqueue(new MockResponse().setResponseCode(500));
        AdTemplate ad = videoAd(server.url("/video.mp4").toString());

        assertFalse(InterstitialPreloader.preloadVideo(ad));
        assertEquals(3, ad.downloadType);
        assertEquals(2, ad.downloadStatus);
        assertEquals(800 * 1024L, ad.downloadSize);
    }
}

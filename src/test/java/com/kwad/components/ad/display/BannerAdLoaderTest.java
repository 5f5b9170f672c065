package com.kwad.components.ad.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.network.AdServerSetting;
import com.kwad.sdk.core.network.NetworkError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A banner load from the public API through the SDK's BannerAdLoader to a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private MockWebServer server;

    private static class Answer implements KsLoadManager.BannerAdListener {
        KsBannerAd ad;
        Integer errorCode;

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
        }

        @Override
        public void onBannerAdLoad(KsBannerAd bannerAd) {
            ad = bannerAd;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(AdServerSetting.PROPERTY, server.url("/").toString());
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(AdServerSetting.PROPERTY);
        KsAdSDK.reset();
        server.shutdown();
    }

    @Test
    public void anAnswerWithNoBannerAdIsALoadErrorAndTheRequestAsksForOneBanner() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[]}"));
        Answer answer = new Answer();

        KsAdSDK.getLoadManager().loadBannerAd(new KsScene.Builder(3131L).adNum(4).build(), answer);
        long end = System.currentTimeMillis() + 10000;
        while (answer.ad == null && answer.errorCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(answer.ad);
        assertEquals(NetworkError.LOAD_ERROR.errorCode, (int) answer.errorCode);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(3131L, body.getLong("posId"));
        assertEquals(5, body.getInt("adStyle"));
        assertEquals(1, body.getInt("adNum"));
    }
}

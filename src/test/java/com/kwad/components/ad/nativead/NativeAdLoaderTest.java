package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A native ad load from the public API through the SDK's NativeAdLoader to a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private MockWebServer server;

    private static class Answer implements KsLoadManager.NativeAdListener {
        List<KsNativeAd> ads;
        Integer errorCode;
        String errorMsg;

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> adList) {
            ads = adList;
        }

        boolean answered() {
            return ads != null || errorCode != null;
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

    private static void waitFor(Answer answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!answer.answered() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServersAnswerReachesTheAppsListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[]}"));
        Answer answer = new Answer();

        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(4242L).adNum(2).build(), answer);
        waitFor(answer);

        assertNull(answer.errorMsg);
        assertNotNull(answer.ads);
        assertTrue(answer.ads.isEmpty());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/ads/request", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(4242L, body.getLong("posId"));
        assertEquals(10000, body.getInt("adStyle"));
    }

    @Test
    public void anAdThatTheParsersCannotReadIsAParseError() throws Exception {
        // (the hidden keys and defaults of AdTemplate's parser read as "" here, so no ad can be read)
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[{}]}"));
        Answer answer = new Answer();

        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(5L).build(), answer);
        waitFor(answer);

        assertNull(answer.ads);
        assertEquals(NetworkError.PARSE_JSON_ERROR.errorCode, (int) answer.errorCode);
    }

    @Test
    public void aServerFailureIsAnErrorForTheApp() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Answer answer = new Answer();

        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(7L).build(), answer);
        waitFor(answer);

        assertNull(answer.ads);
        assertEquals(NetworkError.REQUEST_ERROR.errorCode, (int) answer.errorCode);
    }

    @Test
    public void anAdAnswerGivenAsTextWithAFailedResultIsAnError() throws Exception {
        Answer answer = new Answer();

        NativeAdLoader.loadNativeAd("{\"result\":40010,\"errorMsg\":\"no fill\"}", answer);
        waitFor(answer);

        assertEquals(40010, (int) answer.errorCode);
        assertEquals("no fill", answer.errorMsg);
    }
}

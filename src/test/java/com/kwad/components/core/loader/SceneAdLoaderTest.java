package com.kwad.components.core.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.network.AdServerSetting;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.internal.api.SceneImpl;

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

/** A per-scene request (SceneAdLoader) goes to the local ad server and its answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdLoaderTest {
    private MockWebServer server;

    private static class Answer implements SceneAdLoader.LoadCallback {
        List<SplashSkipPresenter> loaded;
        Integer errorCode;

        @Override
        public void onRequestResult(int num) {
        }

        @Override
        public void onTemplatesLoaded(List<SplashSkipPresenter> list) {
            loaded = list;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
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
        while (answer.loaded == null && answer.errorCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSceneWithNoAdsAnswersDataEmptyAndAsksForOneAdOfTheDefaultStyle() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[]}"));
        SceneImpl scene = new SceneImpl();
        scene.posId = 777L;
        scene.adNum = 5;
        Answer answer = new Answer();

        SceneAdLoader.loadDefault(scene, answer);
        waitFor(answer);

        assertNull(answer.loaded);
        assertEquals(NetworkError.DATA_EMPTY.errorCode, (int) answer.errorCode);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(777L, body.getLong("posId"));
        assertEquals(17, body.getInt("adStyle"));
        assertEquals(1, body.getInt("adNum"));
        // the caller's scene is cloned: its own ad count stays
        assertEquals(5, scene.adNum);
    }
}

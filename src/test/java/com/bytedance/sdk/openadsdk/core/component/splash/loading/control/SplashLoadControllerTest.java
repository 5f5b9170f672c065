package com.bytedance.sdk.openadsdk.core.component.splash.loading.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.headline.HeadlineAdapter;
import com.ads.headline.PangleNetworkStart;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;
import com.host.app.R;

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

/**
 * The app's cold-start splash (the Pangle adapter) goes through the SDK's splash load controller: in
 * the settings' load mode it asks the SDK's ad server (a local server here) or only its splash cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoadControllerTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    private HeadlineAdapter adapter;
    private SettingsApi settings;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(SdkContext.AD_SERVER_PROPERTY, server.url("/ad").toString());
        settings = SdkContext.getSettings();
        activity = PangleNetworkStart.launch();
        adapter = PangleNetworkStart.addAdapter();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkContext.AD_SERVER_PROPERTY);
        SdkContext.setSettings(settings);
        server.shutdown();
    }

    private ViewGroup splashFrameOnceAnswered() throws InterruptedException {
        ViewGroup frame = activity.findViewById(R.id.splash_root).findViewById(R.id.splash_container);
        long deadline = System.currentTimeMillis() + 5000;
        while (frame.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return frame;
    }

    @Test
    public void splashLoadAsksTheAdServerForTheSlot() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));

        // splash type "" is the template splash (the hidden type names read as "")
        adapter.openSplash("887002", "5001", "", "");
        shadowOf(Looper.getMainLooper()).idle();

        // the default load mode (0) fetches from the ad server: the request names the slot's code id
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("887002", new JSONObject(request.getBody().readUtf8()).getString("code_id"));
        // the server's answer carries no ad batch: the load answers with the plain ad
        assertEquals(1, splashFrameOnceAnswered().getChildCount());
    }

    @Test
    public void servedAdHasItsImageLoadedBeforeTheSplashAnswers() throws Exception {
        // the ad server answers one ad; its image lies on the same server
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"ads\":[{\"ad_id\":\"a1\",\"images\":[{\"url\":\"" + server.url("/img/a1.png") + "\"}]}]}"));
        server.enqueue(new MockResponse().setResponseCode(200).setBody("png"));

        adapter.openSplash("887004", "5001", "", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("887004", new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getString("code_id"));
        // the fetched ad goes to the SDK's splash image loader (SplashDirectLoader), which reads its first image
        RecordedRequest image = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(image);
        assertEquals("/img/a1.png", image.getPath());
        assertEquals(1, splashFrameOnceAnswered().getChildCount());
    }

    @Test
    public void cacheOnlyModeNeverAsksTheAdServer() throws Exception {
        SdkContext.setSettings(new SettingsApi() {
            @Override
            public int getSplashMode(int adType) {
                return 4;
            }
        });

        adapter.openSplash("887003", "5001", "", "");

        // mode 4 reads the splash cache only: nothing cached for the slot, the load ends without a request
        assertEquals(1, splashFrameOnceAnswered().getChildCount());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void cacheFirstModeGoesOnToTheAdServerWhenNothingIsCached() throws Exception {
        SdkContext.setSettings(new SettingsApi() {
            @Override
            public int getSplashMode(int adType) {
                return 1;
            }
        });
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));

        adapter.openSplash("887005", "5001", "", "");
        shadowOf(Looper.getMainLooper()).idle();

        // mode 1 reads the splash cache first (SplashCacheManager); nothing cached: the ad server is asked
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("887005", new JSONObject(request.getBody().readUtf8()).getString("code_id"));
        assertEquals(1, splashFrameOnceAnswered().getChildCount());
    }
}

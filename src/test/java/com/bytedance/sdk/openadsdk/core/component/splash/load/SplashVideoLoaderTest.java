package com.bytedance.sdk.openadsdk.core.component.splash.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.headline.HeadlineAdapter;
import com.ads.headline.PangleNetworkStart;
import com.bytedance.sdk.component.video.preload.VideoPreloader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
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

/**
 * The app's cold-start splash (the Pangle adapter): a video ad that the SDK's ad server (a local
 * server here) answers goes to the SDK's splash video loader, which has the SDK's video preloader
 * (through VideoPlayController) preload it before the splash answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoLoaderTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    private HeadlineAdapter adapter;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(SdkContext.AD_SERVER_PROPERTY, server.url("/ad").toString());
        activity = PangleNetworkStart.launch();
        adapter = PangleNetworkStart.addAdapter();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkContext.AD_SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void servedVideoAdIsPreloadedBeforeTheSplashAnswers() throws Exception {
        // one video ad of player type 1 (the SDK's own preloader); its video block is read by the
        // SDK's VideoPlayInfo, whose hidden keys all read as "" here
        String video = server.url("/video/v1.mp4").toString();
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"ads\":[{\"ad_id\":\"v1\",\"player_type\":1,\"video\":{\"\":{\"\":\"" + video + "\"}}}]}"));
        int started = VideoPreloader.startedCount;
        int completed = VideoPreloader.completedCount;

        adapter.openSplash("887005", "5001", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("887005", new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getString("code_id"));

        // the SDK's splash video loader hands the ad's video to VideoPlayController, which has the
        // SDK's own preloader (player type 1) preload it on the main thread
        long deadline = System.currentTimeMillis() + 5000;
        while (VideoPreloader.completedCount == completed && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(started + 1, VideoPreloader.startedCount);
        assertEquals(completed + 1, VideoPreloader.completedCount);
        ViewGroup frame = activity.findViewById(R.id.splash_root).findViewById(R.id.splash_container);
        assertEquals(1, frame.getChildCount());
        // no image was asked for: the video ad takes the video loader's path
        assertEquals(1, server.getRequestCount());
    }
}

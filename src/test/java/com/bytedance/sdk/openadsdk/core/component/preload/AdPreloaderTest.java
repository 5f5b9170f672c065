package com.bytedance.sdk.openadsdk.core.component.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.headline.PangleNetworkStart;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.splash.NativeExpressLoader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The app's express ad load (the Pangle express loader) goes through the SDK's own express load: it
 * asks the SDK's ad server (a local server here) for the slot and takes each served ad into its ad
 * controller before the load answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(SdkContext.AD_SERVER_PROPERTY, server.url("/ad").toString());
        PangleNetworkStart.launch();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkContext.AD_SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void expressLoadAsksTheAdServerAndTakesTheServedAdIntoItsController() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ads\":[{\"ad_id\":\"e1\"}]}"));
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"msgmodel\",\"source\":\"csj\",\"codeId\":\"x600\",\"\":\"0\"}");

        new NativeExpressLoader().loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        // the SDK's express load (type 5) names the slot
        JSONObject asked = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals("x600", asked.getString("code_id"));
        assertEquals(5, asked.getInt("load_type"));
        long deadline = System.currentTimeMillis() + 5000;
        while (!item.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the served ad went into the SDK's ad controller (NativeVideoAdController), then the load answered the app
        assertTrue(item.isReady());
    }
}

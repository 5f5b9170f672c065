package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.splash.SplashAdController;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The app's cold-start native splash (the Pangle adapter's openSplash of a non-template splash type,
 * ad.splash.SplashAdController): its layer goes over the launcher, a feed ad is loaded through the SDK's
 * own native load (asking its ad server) and its picture asked for, and the countdown closes it. (The picture itself is not bound here: the bitmap loader's hidden URL-part pattern and
 * charset read as "" under the string stand-in, so its download never starts.)
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSplashTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ads\":[{\"ad_id\":\"s1\"}]}"));
        server.start();
        System.setProperty(SdkContext.AD_SERVER_PROPERTY, server.url("/ad").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkContext.AD_SERVER_PROPERTY);
        server.shutdown();
        SplashAdController.instance = null;
    }

    @Test
    public void nativeSplashLoadsAFeedAdOverTheLauncherAndTheCountdownClosesIt() throws Exception {
        Activity activity = PangleNetworkStart.launch();
        HeadlineAdapter adapter = PangleNetworkStart.addAdapter();
        int before = AdItem.getEvents().size();

        adapter.openSplash("887010", "5001", "", "native");
        shadowOf(Looper.getMainLooper()).idle();

        // the splash layer lies over the launcher, its close controls hidden until an ad is bound
        SplashAdController controller = SplashAdController.getInstance();
        assertTrue(controller.isShown);
        View root = controller.rootLayout;
        assertSame(activity.findViewById(android.R.id.content), root.getParent());
        assertEquals(View.INVISIBLE, controller.closeView.getVisibility());

        // the feed load asks the SDK's ad server (a local one) for the slot; the loaded ad's picture is asked for
        assertEquals("887010", new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getString("code_id"));
        long deadline = System.currentTimeMillis() + 5000;
        while (events(before).size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AdItem.AdEvent.FEED_LOAD, events(before).get(0).event);
        assertEquals(AdItem.AdEvent.FEED_SHOW, events(before).get(1).event);
        assertEquals("887010", events(before).get(1).slot);

        // a tap on the countdown closes the splash; with no ad item it is reported as the slot's close
        controller.countDownView.performClick();
        assertNull(root.getParent());
        assertNull(controller.rootLayout);
        assertFalse(controller.isShown);
        AdItem.EventRecord closed = events(before).get(events(before).size() - 1);
        assertEquals(AdItem.AdEvent.CLOSE, closed.event);
        assertEquals("887010", closed.slot);
    }

    private static List<AdItem.EventRecord> events(int from) {
        List<AdItem.EventRecord> all = AdItem.getEvents();
        return all.subList(from, all.size());
    }
}

package com.bytedance.sdk.openadsdk.core.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.CacheInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdPopupHandlerTest {
    private MockWebServer server;
    private AdPopupHandler handler;
    private final List<String> actions = new CopyOnWriteArrayList<>();
    private CountDownLatch answered;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(SdkContext.AD_SERVER_PROPERTY, server.url("/cache").toString());
        Context context = ApplicationProvider.getApplicationContext();
        AdModel2 ad = new AdModel2();
        ad.setCacheInfo(CacheInfo.fromJson(new JSONObject()));
        handler = new AdPopupHandler(ad, context);
        answered = new CountDownLatch(1);
        handler.setListener(new AdPopupHandler.ActionListener() {
            @Override
            public void onAction(String action, boolean status) {
                actions.add(action + ":" + status);
                answered.countDown();
            }

            @Override
            public void onCancel() {
                actions.add("cancel");
                answered.countDown();
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SdkContext.AD_SERVER_PROPERTY);
        server.shutdown();
    }

    /** The popup's request goes to the ad server set by the setting; the server's action reaches
     *  the listener (hidden keys read "", so the action's name is the flag's text). */
    @Test
    public void serversActionReachesTheListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":true}"));
        handler.showAd(() -> { });
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals("true:true", actions.get(0));
        assertEquals("POST", server.takeRequest().getMethod());
    }

    /** A failed answer cancels the popup and the request is tried once more, not twice. */
    @Test
    public void failedAnswerCancelsAndRetriesOnce() throws Exception {
        answered = new CountDownLatch(2);
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        handler.showAd(() -> { });
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals(2, server.getRequestCount());
        assertEquals(":false", actions.get(0));
    }
}

package com.bytedance.sdk.openadsdk.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkSwitchBridgeTest {
    private MockWebServer server;
    private SSWebView page;
    private ShadowWebView shadow;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        page = new SSWebView(RuntimeEnvironment.getApplication());
        shadow = Shadows.shadowOf(page.getWebView());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String awaitScript() throws Exception {
        for (int i = 0; i < 100 && shadow.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return shadow.getLastEvaluatedJavascript();
    }

    /** With the switch on, the page's request goes to the URL it names and the answer's body is
     *  handed back to the page as a script. */
    @Test
    public void enabledBridgeSendsThePagesRequestAndHandsBackTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("pong"));
        NetworkSwitchBridge bridge = new NetworkSwitchBridge(page, RuntimeEnvironment.getApplication(), true, new AdModel2());

        String ret = bridge.sendNetworkSwitch(new JSONObject()
                .put("url", server.url("/ping").toString()).put("method", "POST").put("body", "hi").toString());

        assertEquals("", ret);
        String js = awaitScript();
        assertTrue(String.valueOf(js), js != null && js.contains("pong"));
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/ping", recorded.getPath());
        assertEquals("hi", recorded.getBody().readUtf8());
    }

    /** With the switch off, nothing is sent and the page is told at once. */
    @Test
    public void disabledBridgeSendsNothing() throws Exception {
        NetworkSwitchBridge bridge = new NetworkSwitchBridge(page, RuntimeEnvironment.getApplication(), false, new AdModel2());
        bridge.sendNetworkSwitch(new JSONObject().put("url", server.url("/ping").toString()).toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript() != null);
        assertEquals(0, server.getRequestCount());
    }
}

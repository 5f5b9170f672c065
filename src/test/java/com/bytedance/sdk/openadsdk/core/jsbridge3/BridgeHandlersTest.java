package com.bytedance.sdk.openadsdk.core.jsbridge3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.dispatch.BaseJsBridge;
import com.bytedance.sdk.component.dispatch.ErrorInfo;
import com.bytedance.sdk.component.dispatch.ObjectSerializer;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Type;

/**
 * The SDK's bridge handlers, registered on a page's RequestTask, answer the page's calls. Their method
 * and parameter names are hidden strings, which read "" here, so each test registers one handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {
    private static final String BRIDGE = "TestBridge";

    private SSWebView page;
    private ShadowWebView shadow;
    private RequestTask task;
    private AdSession session;

    @Before
    public void setUp() {
        page = new SSWebView(RuntimeEnvironment.getApplication());
        page.loadUrl("https://ads.example.com/landing");
        shadow = Shadows.shadowOf(page.getWebView());
        task = RequestTask.create(page).setUrl(BRIDGE).setConverter(new ObjectSerializer() {
            @Override
            public <T> T deserialize(String json, Type type) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> String serialize(T value) {
                throw new UnsupportedOperationException();
            }
        }).enableForceRefresh().build();
        session = new AdSession(RuntimeEnvironment.getApplication(), new AdModel2(), "landing");
    }

    private JSONObject pageCalls(String params) throws Exception {
        BaseJsBridge bridge = (BaseJsBridge) shadow.getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod(params).setMessage("cb1").build());
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(BRIDGE));
        return new JSONObject(js.substring(BRIDGE.length())).getJSONObject("");
    }

    @Test
    public void safeAreaCallIsAnsweredWithTheAdsExtra() throws Exception {
        AdModel ad = new AdModel();
        ad.setExtra("ext-42");
        SafeAreaHandler.register(task, ad, session);

        JSONObject answer = pageCalls("{}");

        assertEquals("ext-42", answer.getString(""));
    }

    @Test
    public void playbackSpeedIsTakenOnlyUpToThreeTimes() throws Exception {
        SpeedHandler.register(task, session);

        pageCalls("{\"\":2.5}");
        assertEquals(2.5f, session.getSpeed(), 0f);

        pageCalls("{\"\":5}");
        assertEquals("a speed above 3 is ignored", 2.5f, session.getSpeed(), 0f);
    }

    /** The page's pause call redraws the template it is bound to and says so; with the template
     *  gone it answers false. */
    @Test
    public void pauseCallRedrawsTheBoundTemplate() throws Exception {
        final int[] renders = {0};
        com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderer renderer = () -> renders[0]++;
        PauseHandler.register(task, session, new java.lang.ref.WeakReference<>(renderer));

        JSONObject answer = pageCalls("{}");

        assertEquals(1, renders[0]);
        assertTrue(answer.getBoolean(""));
    }

    /** The delayed callback answers only once the page's view is ready, and then after the delay
     *  the page asked for. */
    @Test
    public void delayedCallbackWaitsForTheViewThenTheDelay() throws Exception {
        DelayedCallbackHandler.register(task, session, new AdModel());
        BaseJsBridge bridge = (BaseJsBridge) shadow.getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod("{\"\":300}").setMessage("cb2").build());
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(android.os.Looper.getMainLooper());
        main.idle();
        assertEquals(null, shadow.getLastEvaluatedJavascript());

        session.onViewReady();
        main.idleFor(java.time.Duration.ofMillis(100));
        assertEquals(null, shadow.getLastEvaluatedJavascript());
        main.idleFor(java.time.Duration.ofMillis(300));
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(String.valueOf(js), js != null && js.startsWith(BRIDGE));
    }

    /** The page's ad-list call is answered from the ad service stand-in (the session's ad, no
     *  timeout); nothing is cached for playables, so the session is asked. The answer's keys are
     *  hidden and read "", so the last value put, the timeout flag, is what the page sees. */
    @Test
    public void adListCallIsAnsweredWithoutTimeout() throws Exception {
        AdListHandler2.register(task, session, new AdModel());
        BaseJsBridge bridge = (BaseJsBridge) shadow.getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod("{}").setMessage("cb3").build());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(String.valueOf(js), js != null && js.startsWith(BRIDGE));
        JSONObject answer = new JSONObject(js.substring(BRIDGE.length())).getJSONObject("");
        assertEquals(false, answer.getBoolean(""));
    }

    /** A page's info call that brings no info of its own is answered from the ad's live-room info
     *  (its url, the last value under the hidden key). */
    @Test
    public void infoCallFallsBackToTheAdsOwnInfo() throws Exception {
        AdModel2 ad = new AdModel2();
        ad.setAdInfo(com.bytedance.sdk.openadsdk.core.config.AdInfo3.fromJson(
                new JSONObject().put("", "https://live.example.com/room/7")));
        InfoHandler.register(task, ad);

        JSONObject answer = pageCalls("{}");

        assertEquals("https://live.example.com/room/7", answer.getJSONObject("").getString(""));
    }

    /** A page that hands over a new ad gets it loaded into its session and is answered 200. */
    @Test
    public void adHandedOverByThePageIsLoadedIntoTheSession() throws Exception {
        ResultReportHandler.register(task, session);
        int pagesBefore = session.getPageCount();

        BaseJsBridge bridge = (BaseJsBridge) shadow.getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod("{\"\":1}").setMessage("cb4").build());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(pagesBefore + 1, session.getPageCount());
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(String.valueOf(js), js != null && js.startsWith(BRIDGE));
        assertEquals(200, new JSONObject(js.substring(BRIDGE.length())).getJSONObject("").getInt(""));
    }
}

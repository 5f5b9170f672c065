package com.bytedance.sdk.openadsdk.core.jsbridge3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.dispatch.BaseJsBridge;
import com.bytedance.sdk.component.dispatch.ErrorInfo;
import com.bytedance.sdk.component.dispatch.ObjectSerializer;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.b.bridge.ClosePageHandler;
import com.bytedance.sdk.openadsdk.b.bridge.DismissHandler;
import com.bytedance.sdk.openadsdk.b.bridge.OpenLandingHandler;
import com.bytedance.sdk.openadsdk.b.bridge.VisibilityHandler;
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
 * The SDK's bridge handlers (jsbridge3, and the landing page's in b/bridge), registered on a page's RequestTask, answer the page's calls. Their method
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
        // the SDK's context, which the session's background report reads (its settings store is made once, from it)
        com.bytedance.sdk.openadsdk.core.SdkContext.setContext(RuntimeEnvironment.getApplication());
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
        return answer();
    }

    /** The page's last answer (its keys are hidden: "" holds it). */
    private JSONObject answer() throws Exception {
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(String.valueOf(js), js != null && js.startsWith(BRIDGE));
        return new JSONObject(js.substring(BRIDGE.length())).getJSONObject("");
    }

    /** A call whose handler answers later, or only acts (the landing page's handlers in b/bridge): it runs on the main looper. */
    private void pageCallsAsync(String params) {
        BaseJsBridge bridge = (BaseJsBridge) shadow.getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod(params).setMessage("cb").build());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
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
        pageCallsAsync("{\"\":300}");
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(android.os.Looper.getMainLooper());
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
        pageCallsAsync("{}");
        assertEquals(false, answer().getBoolean(""));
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

        pageCallsAsync("{\"\":1}");

        assertEquals(pagesBefore + 1, session.getPageCount());
        assertEquals(200, answer().getInt(""));
    }

    /** The page's result call reaches the listener: 200 is a success, any other code a failure
     *  with the page's data (both under the hidden key "", so the code itself). */
    @Test
    public void resultCallOtherThan200IsAFailure() throws Exception {
        final java.util.List<String> heard = new java.util.ArrayList<>();
        CallbackHandler.register(task, new com.bytedance.sdk.openadsdk.core.ugeno.ResultListener() {
            @Override
            public void onSuccess() {
                heard.add("ok");
            }

            @Override
            public void onFailure(int code, String data) {
                heard.add(code + ":" + data);
            }
        });

        pageCalls("{\"\":404}");
        pageCalls("{\"\":200}");

        assertEquals(java.util.Arrays.asList("404:404", "ok"), heard);
    }

    /** The page's finish call closes the screen that shows it and says so. */
    @Test
    public void finishActivityCallFinishesTheScreen() throws Exception {
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FinishActivityHandler.register(task, screen);

        JSONObject answer = pageCalls("{}");

        assertTrue(screen.isFinishing());
        assertTrue(answer.getBoolean(""));
    }

    /** The page's close call closes its ad session. */
    @Test
    public void finishCallClosesTheSession() throws Exception {
        FinishHandler.register(task, session);

        pageCalls("{}");

        assertEquals(AdSession.STATE_CLOSED, session.getState());
    }

    /** The page asks how many pages its session holds. */
    @Test
    public void pageCountCallAnswersTheSessionsPages() throws Exception {
        session.onLandingOpened();
        PageCountHandler.register(task, session);

        assertEquals(2, pageCalls("{}").getInt(""));
    }

    /** The page can keep touches from reaching the views under it. */
    @Test
    public void touchPreventCallMakesThePageTakeTheTouches() throws Exception {
        TouchEventPreventHandler.register(task, page);

        JSONObject answer = pageCalls("{\"\":true}");

        assertTrue(answer.getBoolean(""));
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(page.onInterceptTouchEvent(down));
    }

    /** The page's video call picks the player action by its code; an unknown code does nothing. */
    @Test
    public void videoCallPicksThePlayerActionByCode() throws Exception {
        final java.util.List<String> done = new java.util.ArrayList<>();
        VideoControlHandler.register(task, new com.bytedance.sdk.openadsdk.core.widget.player.VideoController() {
            public void play(Runnable onDone) { done.add("play"); }
            public void pause(Runnable onDone) { done.add("pause"); }
            public void stop() { done.add("stop"); }
            public void mute(Runnable onDone) { done.add("mute"); }
            public void unmute(Runnable onDone) { done.add("unmute"); }
        });

        pageCalls("{\"\":3}");
        pageCalls("{\"\":9}");
        pageCalls("{\"\":4}");

        assertEquals(java.util.Arrays.asList("stop", "mute"), done);
    }

    /** The page's refresh call redraws the native template; with the template gone it answers false. */
    @Test
    public void refreshCallWithTheTemplateGoneAnswersFalse() throws Exception {
        UgenoRefreshHandler.register(task, session, new java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.ugeno.controller.UgenoController>(null));

        assertEquals(false, pageCalls("{}").getBoolean(""));
    }

    /** A parse call that names no link is answered with the error result (1 under the hidden keys). */
    @Test
    public void parseCallWithoutALinkIsAnsweredWithTheError() throws Exception {
        ParseHandler.register(task);

        assertEquals(1, pageCalls("{}").getInt(""));
    }

    /** The page's open-link call opens the link it names. */
    @Test
    public void openLinkCallOpensTheLink() throws Exception {
        OpenLinkHandler.register(task, RuntimeEnvironment.getApplication(), new AdModel2());

        pageCallsAsync("{\"\":\"https://shop.example.com/item\"}");

        android.content.Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.example.com/item", opened.getDataString());
    }

    /** A live page's event from code 200 on reaches the ad's live listener; lower codes don't. */
    @Test
    public void liveEventCallReachesTheAdsLiveListener() throws Exception {
        final java.util.List<Integer> codes = new java.util.ArrayList<>();
        AdModel2 ad = new AdModel2();
        Object room = new Object();
        ad.setServiceContext(room);
        com.bytedance.sdk.openadsdk.core.ServiceLocator.put(room,
                (code, params) -> codes.add(code), com.bytedance.sdk.openadsdk.live.event.api.LiveEventListener.class);
        NativeEventDispatchHandler.register(task, ad);

        pageCalls("{\"\":150}");
        pageCalls("{\"\":250}");

        assertEquals(java.util.Collections.singletonList(250), codes);
    }

    /** The page's related-ads call gets as many of the other ads as it asks for, but never more
     *  than three (the answer's keys are hidden: "" holds the related ads' list). */
    @Test
    public void relatedAdsCallGetsAtMostThree() throws Exception {
        java.util.List<JSONObject> others = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            others.add(new JSONObject().put("id", "ad-" + i));
        }
        AdListHandler.register(task, new AdModel2(), others);

        org.json.JSONArray two = pageCalls("{\"\":2}").getJSONObject("").getJSONObject("").getJSONArray("");
        org.json.JSONArray many = pageCalls("{\"\":5}").getJSONObject("").getJSONObject("").getJSONArray("");

        assertEquals(2, two.length());
        assertEquals(3, many.length());
        assertEquals("ad-0", many.getJSONObject(0).getString("id"));
    }

    /** A page's live-room request, with no live SDK ready, is answered with the live SDK's status
     *  (unavailable). */
    @Test
    public void liveRoomRequestWithoutTheLiveSdkIsAnsweredUnavailable() throws Exception {
        LiveRequestHandler.register(task, session);

        pageCallsAsync("{\"\":\"room-7\"}");

        assertEquals(com.bytedance.sdk.openadsdk.core.live.LiveAdManager.STATUS_UNAVAILABLE, answer().getInt(""));
    }

    @Test
    public void dismissCallDismissesTheSession() {
        DismissHandler.register(task, session);

        pageCallsAsync("{}");

        assertEquals(AdSession.STATE_DISMISSED, session.getState());
    }

    /** Opening the landing page adds a page to the session; the page's close call takes it off again
     *  and closes the session once the last page goes. */
    @Test
    public void landingOpenedThenClosedPageByPage() {
        OpenLandingHandler.register(task, session);
        pageCallsAsync("{}");
        assertEquals(2, session.getPageCount());

        ClosePageHandler.register(task, session);
        pageCallsAsync("{}");
        assertEquals(1, session.getPageCount());
        assertEquals(AdSession.STATE_SHOWING, session.getState());
        pageCallsAsync("{}");
        assertEquals(AdSession.STATE_CLOSED, session.getState());
    }

    /** The visibility call hands the page's event code to the listener; a call without one dismisses. */
    @Test
    public void visibilityCallWithoutACodeDismisses() {
        final java.util.List<String> heard = new java.util.ArrayList<>();
        VisibilityHandler.Listener listener = new VisibilityHandler.Listener() {
            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onAction(int event) {
                heard.add("action " + event);
            }
        };
        VisibilityHandler.setListener(listener);
        VisibilityHandler.register(task, session);

        pageCallsAsync("{\"\":3}");
        pageCallsAsync("{}");

        assertEquals(java.util.Arrays.asList("action 3", "dismiss"), heard);
    }
}

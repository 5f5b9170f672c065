package com.bytedance.sdk.component.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.widget.SSWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.concurrent.Executor;

/** A page's bridge call, as WebViewJsBridge has parsed it, reaches its handler and is answered in the page. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    private static final String BRIDGE = "TestBridge";

    private SSWebView page;
    private ShadowWebView shadow;
    private JSONObject received;

    private final ObjectSerializer unused = new ObjectSerializer() {
        @Override
        public <T> T deserialize(String json, Type type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> String serialize(T value) {
            throw new UnsupportedOperationException();
        }
    };

    /** A method of the page's API: doubles "n". */
    private class Twice extends SyncHandler<JSONObject, JSONObject> {
        @Override
        public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
            received = params;
            return new JSONObject().put("twice", params.getInt("n") * 2);
        }
    }

    @Before
    public void setUp() {
        page = new SSWebView(RuntimeEnvironment.getApplication());
        page.loadUrl("https://ads.example.com/landing");
        shadow = Shadows.shadowOf(page.getWebView());
    }

    private BaseJsBridge bridge() {
        Object bridge = shadow.getJavascriptInterface(BRIDGE);
        assertNotNull("the bridge is registered on the page under its name", bridge);
        return (BaseJsBridge) bridge;
    }

    private static ErrorInfo call(String method, String params, String callbackId) {
        return ErrorInfo.builder().setUrl(method).setMethod(params).setMessage(callbackId).build();
    }

    @Test
    public void trustedPageCallIsAnsweredByItsHandler() throws Exception {
        RequestBuilder builder = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused);
        builder.loadHandler = new UrlMatcher.MatchRule() {
            @Override
            public boolean matches(String url) {
                return url.startsWith("https://ads.example.com/");
            }

            @Override
            public boolean matches(String url, String name) {
                return false;
            }
        };
        RequestTask task = builder.build();
        task.bindCallback("twice", new Twice());

        bridge().handleRequest(call("twice", "{\"n\":21}", "cb7"));

        assertEquals(21, received.getInt("n"));
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(BRIDGE));
        assertEquals(42, new JSONObject(js.substring(BRIDGE.length())).getJSONObject("").getInt("twice"));
    }

    @Test
    public void blockedMethodDoesNotRunOnATrustedPage() throws Exception {
        RequestBuilder builder = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused);
        builder.headers.add("ads.example.com");
        builder.tags.add("twice");
        builder.build().bindCallback("twice", new Twice());

        try {
            bridge().handleRequest(call("twice", "{\"n\":21}", "cb10"));
        } catch (IllegalArgumentException refusal) {
            // the refusal's error answer is built from a hidden string that the decoder rejects
        }

        assertNull(received);
    }

    @Test
    public void asyncHandlerAnswersWhenItDelivers() throws Exception {
        final AsyncTask2<?, ?>[] started = new AsyncTask2<?, ?>[1];
        RequestTask task = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused).enableForceRefresh().build();
        task.bindFactory("later", new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                AsyncTask2<JSONObject, JSONObject> later = new AsyncTask2<JSONObject, JSONObject>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void execute(JSONObject params, RequestContext request) {
                        received = params;
                    }
                };
                started[0] = later;
                return later;
            }
        });

        bridge().handleRequest(call("later", "{\"n\":1}", "cb8"));
        assertNull("nothing is answered before the task delivers", shadow.getLastEvaluatedJavascript());

        ((AsyncTask2<JSONObject, JSONObject>) started[0]).deliverResult(new JSONObject().put("done", true));
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(new JSONObject(js.substring(BRIDGE.length())).getJSONObject("").getBoolean("done"));
    }

    @Test
    public void asyncHandlerThatFinishesEmptyAnswersWithSuccess() throws Exception {
        RequestTask task = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused).enableForceRefresh().build();
        task.bindFactory("close", new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new AsyncTask2<JSONObject, JSONObject>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void execute(JSONObject params, RequestContext request) {
                        finishEmpty();
                    }
                };
            }
        });

        bridge().handleRequest(call("close", "{}", "cb11"));

        String js = shadow.getLastEvaluatedJavascript();
        assertEquals(0, new JSONObject(js.substring(BRIDGE.length())).getJSONObject("").length());
    }

    @Test
    public void taskOnTheRemoteRulesIsBuiltOnItsRoute() {
        RequestTask.routerRegistry = new RouteRegistry(new UrlMatcher() {
            public int getCacheSize() { return 0; }
            public Factory getFactory() { return null; }
            public Executor getExecutor() { return null; }
        }, Collections.singleton("page"));
        try {
            RequestBuilder builder = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused);
            builder.useCache = true;
            builder.cacheKey = "page";
            builder.build();
            assertNotNull(RequestTask.routerRegistry.getRoute("page"));
        } finally {
            RequestTask.routerRegistry = null;
        }
    }

    @Test
    public void releasedTaskLeavesThePageAndAnswersNoMore() throws Exception {
        RequestTask task = RequestTask.create(page).setUrl(BRIDGE).setConverter(unused).enableForceRefresh().build();
        task.bindCallback("twice", new Twice());
        BaseJsBridge bridge = bridge();

        task.release();
        bridge.handleRequest(call("twice", "{\"n\":21}", "cb9"));

        assertNull(shadow.getJavascriptInterface(BRIDGE));
        assertNull(received);
        assertNull(shadow.getLastEvaluatedJavascript());
    }
}

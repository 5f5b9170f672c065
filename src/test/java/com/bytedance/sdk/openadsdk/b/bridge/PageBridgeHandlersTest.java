package com.bytedance.sdk.openadsdk.b.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.bytedance.sdk.component.dispatch.BaseJsBridge;
import com.bytedance.sdk.component.dispatch.ErrorInfo;
import com.bytedance.sdk.component.dispatch.ObjectSerializer;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The landing page's bridge handlers, registered on the page's RequestTask, act on its ad session.
 * Their method and parameter names are hidden strings ("" here), so each test registers one handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeHandlersTest {
    private static final String BRIDGE = "TestBridge";

    private SSWebView page;
    private RequestTask task;
    private AdSession session;

    @Before
    public void setUp() {
        page = new SSWebView(RuntimeEnvironment.getApplication());
        page.loadUrl("https://ads.example.com/landing");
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

    private void pageCalls(String params) {
        BaseJsBridge bridge = (BaseJsBridge) Shadows.shadowOf(page.getWebView()).getJavascriptInterface(BRIDGE);
        bridge.handleRequest(ErrorInfo.builder().setUrl("").setMethod(params).setMessage("cb").build());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dismissCallDismissesTheSession() {
        DismissHandler.register(task, session);

        pageCalls("{}");

        assertEquals(AdSession.STATE_DISMISSED, session.getState());
    }

    /** Opening the landing page adds a page to the session; the page's close call takes it off again
     *  and closes the session once the last page goes. */
    @Test
    public void landingOpenedThenClosedPageByPage() {
        OpenLandingHandler.register(task, session);
        pageCalls("{}");
        assertEquals(2, session.getPageCount());

        ClosePageHandler.register(task, session);
        pageCalls("{}");
        assertEquals(1, session.getPageCount());
        assertEquals(AdSession.STATE_SHOWING, session.getState());
        pageCalls("{}");
        assertEquals(AdSession.STATE_CLOSED, session.getState());
    }

    /** The visibility call hands the page's event code to the listener; a call without one dismisses. */
    @Test
    public void visibilityCallWithoutACodeDismisses() {
        final List<String> heard = new ArrayList<>();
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

        pageCalls("{\"\":3}");
        pageCalls("{}");

        assertEquals(Arrays.asList("action 3", "dismiss"), heard);
    }
}

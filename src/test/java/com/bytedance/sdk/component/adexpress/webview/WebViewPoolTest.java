package com.bytedance.sdk.component.adexpress.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.widget.SSWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The template web view pool hands recycled views out again, destroys what it has no room for, and cuts a recycled
 * view off from the ad's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPoolTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void recycledViewsAreReusedUpToThePoolSize() {
        WebViewPool pool = WebViewPool.getInstance();
        pool.clearAll();
        List<SSWebView> views = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            SSWebView v = new SSWebView(context);
            views.add(v);
            pool.recycleView(v);
        }
        assertEquals(10, pool.getReusableCount());
        assertNull(views.get(10).getWebView());
        assertSame(views.get(0), pool.takeReusableView(context, null));
        assertEquals(9, pool.getReusableCount());
        assertNull(pool.takePreloadedView(context, null));
    }

    @Test
    public void aRecycledViewNoLongerReachesTheAdsBridge() {
        WebViewPool pool = WebViewPool.getInstance();
        pool.clearAll();
        SSWebView view = new SSWebView(context);
        pool.addJsInterface(view, json -> "answer:" + json);
        JsBridgeHolder holder = (JsBridgeHolder) shadowOf(view.getWebView()).getJavascriptInterface("");
        assertNotNull(holder);
        assertEquals("answer:{}", holder.invokeMethod("{}"));

        pool.recycleView(view);

        assertNull(holder.invokeMethod("{}"));
        assertEquals(1, pool.getReusableCount());
    }
}

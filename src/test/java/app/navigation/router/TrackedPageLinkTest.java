package app.navigation.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.di.AppProvider;
import app.info.AppInfo;
import app.ui.base3.AppContextHolder;

/**
 * The web page's set-up as SenseWebFragment runs it for a tracked page (its route's last parameter): a link
 * on the page goes to the app's IntentLauncher, which opens it outside the page. (The fragment itself stops
 * before this under the string stand-in: it looks up its page provider by a hidden route path, and the
 * router refuses "".)
 */
@RunWith(RobolectricTestRunner.class)
public class TrackedPageLinkTest {

    @Test
    public void aLinkOfATrackedPageOpensOutsideThePage() throws Exception {
        // The launcher opens links from the application that AppContextHolder holds; the holder keeps the
        // first test's application for the whole run, so for this test it is pointed at this one.
        Field held = AppContextHolder.class.getDeclaredField("provider");
        held.setAccessible(true);
        AppProvider first = (AppProvider) held.get(null);
        held.set(null, new AppProvider() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public AppInfo getAppInfo() {
                return first.getAppInfo();
            }
        });
        try {
            opensOutside();
        } finally {
            held.set(null, first);
        }
    }

    private static void opensOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        new WebViewModel().setupWebView(webView, "page", null, true);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/next"));

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("http://localhost/next"), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

package app.navigation.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.binding.Resource;
import okhttp3.mockwebserver.MockWebServer;

/** The web page's set-up as SenseWebFragment runs it, on a page served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WebViewModelTest {
    @Test
    public void theSetUpPageLoadsItsUrlAndReportsAFailedLoadUntilReloaded() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            String url = server.url("/page.html").toString();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            WebView webView = new WebView(activity);
            WebViewModel model = new WebViewModel();

            model.setupWebView(webView, "", null, false);
            model.setUrl(url);
            shadowOf(Looper.getMainLooper()).idle();
            model.loadCurrentUrl(webView);

            // Robolectric's WebView records the URL it is asked to load (it does not fetch it).
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            WebSettings settings = webView.getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.getDomStorageEnabled());
            assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());

            BaseWebViewClient client = (BaseWebViewClient) shadowOf(webView).getWebViewClient();
            // Links of schemes the page does not allow stay out of the page.
            assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));

            client.onReceivedError(webView, -2, "unreachable", url);
            client.onPageFinished(webView, url);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(model.getLoadingState().getValue() instanceof Resource.Failure);

            model.loadCurrentUrl(webView);
            assertFalse(client.getReloadPage());
            client.onPageFinished(webView, url);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(model.getLoadingState().getValue() instanceof Resource.Success);
        }
    }

    @Test
    public void theSetUpPageLoadsNoPlainHttpContentIntoASecurePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);

        new WebViewModel().setupWebView(webView, "", null, false);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}

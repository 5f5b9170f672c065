package app.navigation.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page's set-up as SenseWebFragment runs it for a tracked page (its route's last parameter): a link
 * on the page goes to the app's IntentLauncher, which opens it outside the page. (The fragment itself stops
 * before this under the string stand-in: it looks up its page provider by a hidden route path, and the
 * router refuses "".)
 */
@RunWith(RobolectricTestRunner.class)
public class TrackedPageLinkTest {

    @Test
    public void aLinkOfATrackedPageOpensOutsideThePage() {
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

package app.web.ui;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebClientImplTest {
    @Test
    public void aMainFrameErrorIsKeptUntilTheNextNavigation() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebClientImpl client = new WebClientImpl();
        view.setWebViewClient(client);

        client.onReceivedError(view, -2, "host lookup", "http://127.0.0.1:1/page");
        client.onPageFinished(view, "http://127.0.0.1:1/page");
        assertEquals(1, client.getErrorState());

        client.shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:1/next"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        assertEquals(0, client.getErrorState());
    }
}

package com.bytedance.sdk.openadsdk.core.widget.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.WebLoadTracker;
import com.bytedance.sdk.openadsdk.monitor.WebLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The landing page's web and chrome clients hand the page's load (start, error, progress, finish) to its load tracker. */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
    private final List<String> heard = new ArrayList<>();
    private SSWebView page;
    private AdModel2 ad;
    private WebLoadTracker tracker;

    @Before
    public void setUp() {
        page = new SSWebView(RuntimeEnvironment.getApplication());
        ad = new AdModel2();
        tracker = new WebLoadTracker(ad, page);
        tracker.setListener(new WebLoadListener() {
            @Override
            public void onPageStarted() {
                heard.add("started");
            }

            @Override
            public void onPageFinished() {
                heard.add("finished");
            }

            @Override
            public void onPageError() {
                heard.add("error");
            }
        });
    }

    @Test
    public void pageLoadReachesTheLoadTracker() {
        AdWebViewClient client = new AdWebViewClient(RuntimeEnvironment.getApplication(),
                new AdSession(RuntimeEnvironment.getApplication(), ad, "landing"), "landing", tracker);

        String url = "https://ads.example.com/landing.html";
        client.onPageStarted(page.getWebView(), url, null);
        client.onReceivedError(page.getWebView(), 404, "not found", "https://ads.example.com/app.js");
        client.onPageFinished(page.getWebView(), url);

        assertEquals(Arrays.asList("started", "error", "finished"), heard);
    }

    /** The chrome client counts a page past 90% progress as loaded. */
    @Test
    public void progressPastNinetyFinishesThePageForTheTracker() {
        JsChromeClient chrome = new JsChromeClient(
                new AdSession(RuntimeEnvironment.getApplication(), ad, "landing"), tracker);

        chrome.onProgressChanged(page.getWebView(), 60);
        assertEquals(0, heard.size());
        chrome.onProgressChanged(page.getWebView(), 95);
        assertEquals(Arrays.asList("finished"), heard);
    }

    /** Makes a file beside the app's files folder, in dirName, and answers the escaped segment that reaches it. */
    private static String outsideFile(Application app, String dirName) throws Exception {
        File dir = new File(app.getFilesDir().getParentFile(), dirName);
        dir.mkdirs();
        new FileOutputStream(new File(dir, "secret.txt")).close();
        return "..%2F" + dirName + "%2Fsecret.txt";
    }

    private static WebResourceRequest get(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** A resource whose last segment climbs out of the files folder is answered empty, not loaded. */
    @Test
    public void resourceOutsideTheFilesFolderIsDenied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        AdWebViewClient client = new AdWebViewClient(app, null, "landing");
        String up = outsideFile(app, "shared");
        String sibling = outsideFile(app, app.getFilesDir().getName() + "_x");

        WebResourceResponse denied = client.shouldInterceptRequest(page.getWebView(), get("https://ads.example.com/a/" + up));
        assertNotNull(denied);
        assertNull(denied.getData());
        assertNotNull(client.shouldInterceptRequest(page.getWebView(), get("https://ads.example.com/a/" + sibling)));
    }

    /** The legacy string callback denies the same resource. */
    @Test
    public void legacyCallbackDeniesResourceOutsideTheFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        AdWebViewClient client = new AdWebViewClient(app, null, "landing");

        WebResourceResponse denied = client.shouldInterceptRequest(page.getWebView(),
                "https://ads.example.com/a/" + outsideFile(app, "shared"));
        assertNotNull(denied);
        assertNull(denied.getData());
    }
}

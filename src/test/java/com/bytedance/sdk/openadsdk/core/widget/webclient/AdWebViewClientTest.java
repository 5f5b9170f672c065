package com.bytedance.sdk.openadsdk.core.widget.webclient;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.WebLoadTracker;
import com.bytedance.sdk.openadsdk.monitor.WebLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
}

package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.widget.SSWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's web views as their set-up leaves them: a secure page loads no plain-HTTP content. */
@RunWith(RobolectricTestRunner.class)
public class WebViewSettingsTest {

    @Test
    public void thePlayablePageLoadsNoPlainHttpContent() {
        SSWebView web = new SSWebView(ApplicationProvider.getApplicationContext());

        v.vf(web);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getWebView().getSettings().getMixedContentMode());
    }

    @Test
    public void theEndCardPageLoadsNoPlainHttpContent() {
        SSWebView web = new SSWebView(ApplicationProvider.getApplicationContext());

        new com.bytedance.sdk.openadsdk.core.v.vf.s.v().vf(web);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getWebView().getSettings().getMixedContentMode());
    }
}

package com.kwad.components.core.webview.tachikoma.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;

import com.kwad.components.core.page.AdWebViewActivityProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A page's "open the landing page" call with no ad of its own opens the bound ad's H5 page, tells the
 * page's creative listener which creative that is, and answers the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageHandlerTest {
    @Test
    public void pageCallOpensTheBoundAdsLandingPage() {
        Application app = ApplicationProvider.getApplicationContext();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = 77L;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "https://landing.invalid/ad";
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(adInfo);
        WebViewContext context = new WebViewContext();
        context.webView = new WebView(app);
        final long[] creative = {0};
        final boolean[] answered = {false};
        CreativeHandler creativeHandler = new CreativeHandler();
        creativeHandler.creativeListener = id -> creative[0] = id;
        creativeHandler.handle("{}", new Callback(answered));

        new LandingPageHandler(context, template).handle("{}", new Callback(answered));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AdWebViewActivityProxy.class.getName(), started.getComponent().getClassName());
        assertEquals(77L, creative[0]);
        assertTrue(answered[0]);
        assertTrue(template.mIsForceJumpLandingPage);
        creativeHandler.onDestroy();
    }

    private static final class Callback implements WebViewCallback {
        private final boolean[] answered;

        Callback(boolean[] answered) {
            this.answered = answered;
        }

        @Override
        public void onSuccess(JsonModel data) {
            answered[0] = true;
        }

        @Override
        public void onError(int code, String msg) {
        }
    }
}

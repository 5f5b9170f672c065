package com.kwad.sdk.core.webview.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page asking the JS bridge for the app info gets the host app and device it runs in. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoHandlerTest {
    private JsonModel answer;

    private final WebViewCallback callback = new WebViewCallback() {
        @Override
        public void onSuccess(JsonModel data) {
            answer = data;
        }

        @Override
        public void onError(int code, String msg) {
        }
    };

    @Before
    public void setUp() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(),
                new SdkConfig.Builder().appId("90010").appName("Demo").build());
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void thePageGetsTheHostAppTheDeviceAndAStableInstallId() {
        new AppInfoHandler().handle("{}", callback);
        AppInfoHandler.AppInfo first = (AppInfoHandler.AppInfo) answer;
        new AppInfoHandler().handle("{}", callback);
        AppInfoHandler.AppInfo second = (AppInfoHandler.AppInfo) answer;

        assertNotNull(first);
        assertEquals("90010", first.appId);
        assertEquals("Demo", first.appName);
        assertEquals(Build.MODEL, first.model);
        assertFalse(first.uuid.isEmpty());
        assertEquals(first.uuid, second.uuid);
    }
}

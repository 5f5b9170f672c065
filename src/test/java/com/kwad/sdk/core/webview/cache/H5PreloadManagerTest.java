package com.kwad.sdk.core.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The H5 offline package cache that KsAdSDK.init starts (H5PreloadManager): with the config's preload switch
 * off it preloads nothing, and a page's request for a package that is not cached goes to the network (no answer).
 */
@RunWith(RobolectricTestRunner.class)
public class H5PreloadManagerTest {

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void withThePreloadSwitchOffNothingIsPreloadedOrIntercepted() throws Exception {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals(0, H5PreloadManager.getInstance().getInitTime());
        assertNull(H5PreloadManager.getInstance().shouldInterceptRequest(
                "https://h5.example/landing/index.html", "https://h5.example/landing/"));
    }
}

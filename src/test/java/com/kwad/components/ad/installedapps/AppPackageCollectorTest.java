package com.kwad.components.ad.installedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Installed-app collection: without the host's consent to read the app list, nothing is collected. */
@RunWith(RobolectricTestRunner.class)
public class AppPackageCollectorTest {
    @Before
    public void setUp() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void withoutConsentTheCollectedListIsEmpty() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AtomicReference<JSONArray> collected = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        AppPackageCollector.loadInstalledApps(context, array -> {
            collected.set(array);
            done.countDown();
        });

        done.await(5, TimeUnit.SECONDS);
        assertNotNull(collected.get());
        assertEquals(0, collected.get().length());
    }
}

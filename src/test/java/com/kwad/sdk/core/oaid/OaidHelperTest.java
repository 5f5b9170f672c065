package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's OAID, once found and stored, is what the SDK reads back (no maker's OAID service here). */
@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {
    @Before
    public void nothingReadYet() throws Exception {
        // the OAID, its started flag and its read-once cache outlive a test class
        OaidHelper.setOaid("");
        OaidHelper.getInitStarted().set(false);
        java.lang.reflect.Field loaded = OaidHelper.class.getDeclaredField("cacheLoaded");
        loaded.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) loaded.get(null)).set(false);
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aStoredOaidIsReadBackInTheBackground() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("1").build());
        OaidHelper.saveOaid("oaid-123");

        OaidHelper.getOaid(context);
        long end = System.currentTimeMillis() + 5000;
        while (!"oaid-123".equals(OaidHelper.getOaid(context)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        assertEquals("oaid-123", OaidHelper.getOaid(context));
    }
}

package com.bytedance.sdk.openadsdk.core.yq.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ads.headline.PangleNetworkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** The app's start of the Pangle network inits the SDK, and the SDK's init runs its config provider's one-time setup. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigProviderStartTest {

    @Test
    public void networkStartRunsTheConfigProvidersSetupOnce() throws Exception {
        assertTrue(PangleNetworkStart.start("5001"));

        Field field = SdkConfigProvider.class.getDeclaredField("initialized");
        field.setAccessible(true);
        AtomicBoolean initialized = (AtomicBoolean) field.get(SdkConfigProvider.getInstance());
        // the setup runs on the SDK's worker pool
        long deadline = System.currentTimeMillis() + 5000;
        while (!initialized.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(initialized.get());
    }
}

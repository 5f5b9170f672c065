package com.bytedance.sdk.openadsdk.core.yq.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ads.headline.HeadlineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.overlay.AdManager2;

/** The app's start of the Pangle network inits the SDK, and the SDK's init runs its config provider's one-time setup. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigProviderStartTest {

    @Test
    public void networkStartRunsTheConfigProvidersSetupOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        HeadlineAdapter adapter = new HeadlineAdapter();
        AdManager2.getDefault().addAdapter(adapter);

        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "5001"));
        shadowOf(Looper.getMainLooper()).idle();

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

    /** A value put under a name is read back from the provider's own store; no name reads "". */
    @Test
    public void valuesAreKeptInTheProvidersStore() {
        com.bytedance.sdk.openadsdk.core.SdkContext.setContext(RuntimeEnvironment.getApplication());
        SdkConfigProvider provider = SdkConfigProvider.getInstance();
        provider.putCount("slot_7", "3");

        assertEquals("3", provider.getCount("slot_7"));
        assertEquals("", provider.getCount(""));
    }
}

package com.bytedance.sdk.openadsdk.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ads.headline.PangleNetworkStart;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start of the Pangle network inits the SDK, whose init starts its crash reporting: the
 * monitor then asks the SDK's interceptor about each crash, and a crash it takes gets the SDK's tags.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterStartTest {

    @Test
    public void networkStartRegistersTheSdksCrashInterceptor() throws Exception {
        // an app id of its own: the SDK's init runs here even when an earlier test started it with another
        assertTrue(PangleNetworkStart.start("5047"));

        CrashInterceptor interceptor = SdkGlobals.getCounters().getCrashInterceptor();
        assertNotNull(interceptor);
        assertSame(CrashReporter.class, interceptor.getClass().getEnclosingClass());
        assertTrue(interceptor.accept(new IllegalStateException("in the SDK"), Thread.currentThread()));
        // the monitor's ANR check asks about the main thread's stack
        assertTrue(interceptor.isEnabled());
        // the crash's tags went to the monitor's common parameters
        assertFalse(SdkGlobals.getCounters().getCommonParams().isEmpty());
    }
}

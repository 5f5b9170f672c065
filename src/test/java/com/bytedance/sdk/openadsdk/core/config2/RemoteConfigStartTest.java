package com.bytedance.sdk.openadsdk.core.config2;

import static org.junit.Assert.assertTrue;

import com.ads.headline.PangleNetworkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start of the Pangle network inits the SDK, and the SDK's init starts its remote config sync. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStartTest {

    @Test
    public void networkStartRunsTheRemoteConfigSync() throws Exception {
        assertTrue(PangleNetworkStart.start("5001"));

        // the sync runs on the SDK's worker pool
        long deadline = System.currentTimeMillis() + 5000;
        while (!RemoteConfigManager.getFetchStarted(RemoteConfigManager.getInstance()).get()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(RemoteConfigManager.getFetchStarted(RemoteConfigManager.getInstance()).get());
    }
}

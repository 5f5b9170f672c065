package com.bytedance.sdk.openadsdk.core.device2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugDetectorTest {

    /** The SDK counts as debuggable when the host started it in debug mode, or when the app itself
     *  is a debuggable build; a release app started without debug is not. */
    @Test
    public void debuggableFollowsHostFlagThenAppFlag() {
        Context context = ApplicationProvider.getApplicationContext();
        ApplicationInfo info = context.getApplicationInfo();
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;

        TTAdSdk.init(context, new TTAdConfig.Builder().appId("5001121").debug(false).build());
        assertFalse(DebugDetector.isDebuggable());

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(DebugDetector.isDebuggable());

        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        TTAdSdk.init(context, new TTAdConfig.Builder().appId("5001121").debug(true).build());
        assertTrue(DebugDetector.isDebuggable());
    }
}

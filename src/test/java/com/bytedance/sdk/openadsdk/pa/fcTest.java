package com.bytedance.sdk.openadsdk.pa;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.SdkConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's version lookups by token: its own tokens are answered at once, any other is asked of the
 *  host's function of slot 4, and with no host registered the answer is 0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class fcTest {

    @Test
    public void ownTokensAreAnsweredAndOthersFallToTheAbsentHost() {
        // the SDK's own tokens are hidden strings, "" here
        assertEquals(7010, fc.m(""));
        assertEquals(SdkConstants.sdkVersion, fc.qv(""));
        assertEquals(0, fc.s("some.other.plugin"));
    }
}

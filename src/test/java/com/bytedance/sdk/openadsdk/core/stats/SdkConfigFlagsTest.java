package com.bytedance.sdk.openadsdk.core.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sampling of reported features by the rates in the fetched settings. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigFlagsTest {

    private static void useRates(final JSONObject rates) {
        SdkContext.setSettings(new SettingsApi() {
            @Override
            public JSONObject getSampleRateConfig() {
                return rates;
            }
        });
    }

    @After
    public void tearDown() {
        useRates(null);
    }

    @Test
    public void withoutRatesEveryFeatureIsOn() {
        useRates(null);
        assertTrue(SdkConfigFlags.isFeatureEnabled("feature_x", 0.0));
    }

    @Test
    public void rateZeroTurnsOffAndRateOneOrDefaultOneTurnsOn() throws Exception {
        useRates(new JSONObject().put("feature_off", 0.0).put("feature_on", 1.0));
        assertFalse(SdkConfigFlags.isFeatureEnabled("feature_off", 1.0));
        assertTrue(SdkConfigFlags.isFeatureEnabled("feature_on", 0.0));
        assertTrue(SdkConfigFlags.isFeatureEnabled("feature_missing", 1.0));
    }
}

package com.bytedance.sdk.openadsdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad's validation rules as the ad JSON gives them. The JSON keys are hidden strings that read ""
 * here, so one value stands for all of the block's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AdValidatorTest {

    private static AdModel2 ad(String json) {
        AdModel2 ad = new AdModel2();
        ad.setRawJson(json);
        return ad;
    }

    @Test
    public void rulesComeFromTheAdsValidationBlock() {
        AdModel2 ad = ad("{\"\":{\"\":2}}");

        assertTrue(AdValidator.hasConfig(ad));
        assertEquals(2, AdValidator.getMode(ad));
        assertEquals("the check interval is at least 3 s", 3, AdValidator.getInterval(ad));
    }

    @Test
    public void adWithoutBlockKeepsTheDefaults() {
        AdModel2 ad = ad("{}");

        assertFalse(AdValidator.hasConfig(ad));
        assertFalse("a live-room state needs a live ad", AdValidator.isCompatState(ad));
    }
}

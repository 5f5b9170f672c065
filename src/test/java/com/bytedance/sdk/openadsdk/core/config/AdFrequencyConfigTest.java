package com.bytedance.sdk.openadsdk.core.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdFrequencyConfigTest {
    private AdModel2 ad;

    @Before
    public void setUp() throws Exception {
        SdkContext.setContext(ApplicationProvider.getApplicationContext());
        ad = new AdModel2();
        AdSlot2 slot = new AdSlot2("901121", 5);
        slot.setSupported(true);
        ad.setAdSlot(slot);
        ad.setExtraItems(Collections.singletonList(new AdExtraItem("http://127.0.0.1/a.png")));
        ad.setPrimaryText("Title");
        // the frequency block's key is a hidden string, which reads "" here
        ad.setFrequencyConfig(new AdFrequencyConfig(new JSONObject().put("", new JSONObject())));
    }

    /** An ad whose slot takes the prompt, with a usable first picture and a title, needs a second
     *  text or a fallback text. */
    @Test
    public void eligibilityNeedsTitleAndSecondOrFallbackText() {
        assertFalse(AdFrequencyConfig.isEligible(ad));
        ad.setFallbackInfo(new AdModel2.FallbackInfo("fallback"));
        assertTrue(AdFrequencyConfig.isEligible(ad));
        ad.setPrimaryText("");
        assertFalse(AdFrequencyConfig.isEligible(ad));
    }

    /** An eligible ad may show the prompt, unless it is exempt or shown in display mode 2. */
    @Test
    public void exemptAdsAndDisplayModeTwoNeverShow() {
        ad.setSecondaryText("Sub");
        assertTrue(AdFrequencyConfig.canShow(ad));
        ad.setDisplayMode(2);
        assertFalse(AdFrequencyConfig.canShow(ad));
        ad.setDisplayMode(0);
        ad.setFrequencyExempt(true);
        assertFalse(AdFrequencyConfig.canShow(ad));
    }
}

package com.bytedance.sdk.openadsdk.core.live.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.ugeno.info.UgenInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live-ad rules: the UGen switch of an ad and the blocked-value scan of its native items. */
@RunWith(RobolectricTestRunner.class)
public class LiveRuleCheckerTest {

    @Test
    public void ugenRuleNeedsAUgenConfigWithoutTheOffFlag() {
        AdModel2 ad = new AdModel2();
        assertFalse(LiveRuleChecker.isEnabled(ad));

        ad.setUgenInfo(new UgenInfo(null));
        assertFalse(LiveRuleChecker.isEnabled(ad));

        ad.setUgenInfo(new UgenInfo(new JSONObject()));
        assertTrue(LiveRuleChecker.isEnabled(ad));
    }

    @Test
    public void emptyOrUnparsableItemsHaveNoBlockedValue() {
        assertTrue(LiveRuleChecker.containsNoBlockedValue(null));
        assertTrue(LiveRuleChecker.containsNoBlockedValue("not json"));
        assertTrue(LiveRuleChecker.containsNoBlockedValue("[]"));
    }
}

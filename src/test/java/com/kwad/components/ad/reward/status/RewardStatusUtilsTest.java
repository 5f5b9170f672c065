package com.kwad.components.ad.reward.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kwad.sdk.api.KsRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An extra reward reaches the app's reward listener with its type. */
@RunWith(RobolectricTestRunner.class)
public class RewardStatusUtilsTest {
    private int extraType = -1;

    @Test
    public void theNewStatusIsDispatchedAsAnExtraReward() {
        KsRewardVideoAd.RewardAdInteractionListener listener = new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override public void onAdClicked() { }
            @Override public void onPageDismiss() { }
            @Override public void onVideoPlayError(int code, int extra) { }
            @Override public void onVideoPlayEnd() { }
            @Override public void onVideoSkipToEnd(long playDuration) { }
            @Override public void onVideoPlayStart() { }
            @Override public void onRewardVerify() { }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                extraType = extraRewardType;
            }
        };

        RewardStatusUtils.dispatchExtraReward(RewardStatusUtils.createStatus(), listener);
        RewardStatusUtils.dispatchExtraReward(null, listener);

        assertEquals(1, extraType);
        assertFalse(RewardStatusUtils.hasPublicMethod(null));
    }
}

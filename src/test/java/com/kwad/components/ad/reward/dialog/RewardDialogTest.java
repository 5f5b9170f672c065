package com.kwad.components.ad.reward.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward screen's template dialog shows one at a time: a second one is refused while the first is up. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    @Test
    public void aSecondRewardDialogIsRefusedWhileTheFirstIsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdInfo rewardAdInfo = new RewardAdInfo();
        rewardAdInfo.mAdTemplate = new AdTemplate();

        RewardDialog first = RewardDialog.showWithListener(rewardAdInfo, activity, 3000L, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first);
        assertNull(RewardDialog.showWithListener(rewardAdInfo, activity, 3000L, null, null));
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;
import com.bytedance.sdk.openadsdk.res.DialogLayouts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.splash.RewardAdListener;
import ad.splash.RewardVideoLoader;

/**
 * The Pangle adapter's rewarded video, skipped before its end: the SDK's reward tip
 * (DialogRewardController: no template dialog for this ad, so the plain tip) asks first; keeping on
 * watching leaves the video playing, giving up closes it without the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardSkipTipTest {

    @Test
    public void skipAsksWithTheRewardTipThenGivingUpClosesWithoutReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoLoader loader = new RewardVideoLoader();
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"rewardvideo\",\"source\":\"csj\",\"codeId\":\"r500\"}");
        loader.loadRewardAd(item);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        TTRewardVideoAd ad = loader.adCache.get(item.getAdId());
        assertNotNull(ad);

        ad.setRewardAdInteractionListener(new RewardAdListener(loader, item, ad));
        ad.showRewardVideoAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        // skip: the tip asks; keep watching: the video goes on
        content.findViewWithTag("standin.skip").performClick();
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(DialogLayouts.POSITIVE).performClick();
        assertFalse(tip.isShowing());
        assertNotNull(content.findViewWithTag("standin.skip"));

        // skip again and give up: closed, no reward, even after the video's time
        content.findViewWithTag("standin.skip").performClick();
        tip = (TipDialog) ShadowDialog.getLatestDialog();
        tip.findViewById(DialogLayouts.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);

        assertNull(content.findViewWithTag("standin.skip"));
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertFalse(item.isRewarded());
        assertNull(loader.adCache.get(item.getAdId()));
    }
}

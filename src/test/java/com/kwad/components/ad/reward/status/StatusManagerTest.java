package com.kwad.components.ad.reward.status;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.StatusUpdateHandler;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward flow's status (StatusManager): the reached reward goes once to the app, every change to the page. */
@RunWith(RobolectricTestRunner.class)
public class StatusManagerTest {
    private final List<Integer> extraRewards = new ArrayList<>();
    private final List<ResponseModel> pageUpdates = new ArrayList<>();
    private final StatusUpdateHandler page = pageUpdates::add;

    private AdTemplate rewardAd(RewardAdInfo screen) {
        AdTemplate template = new AdTemplate();
        template.mUniqueId = "reward-1";
        screen.mAdTemplate = template;
        screen.mAdResultData = new AdResultData();
        RewardListenerHolder.putListener("reward-1", new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override public void onAdClicked() { }
            @Override public void onPageDismiss() { }
            @Override public void onVideoPlayError(int code, int extra) { }
            @Override public void onVideoPlayEnd() { }
            @Override public void onVideoSkipToEnd(long playDuration) { }
            @Override public void onVideoPlayStart() { }
            @Override public void onRewardVerify() { }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                extraRewards.add(extraRewardType);
            }
        });
        return template;
    }

    @After
    public void tearDown() {
        StatusManager.getInstance().reset();
    }

    @Test
    public void theReachedRewardIsDispatchedOnceAndEveryChangeReachesThePage() {
        RewardAdInfo screen = new RewardAdInfo();
        AdTemplate template = rewardAd(screen);
        StatusManager manager = StatusManager.getInstance();
        manager.setCallerContext(screen);
        manager.addListener(page);

        manager.setStatus(template, RewardStatus.STATUS_COMPLETED);
        manager.setStatus(template, RewardStatus.STATUS_COMPLETED);

        assertEquals(1, extraRewards.size());
        assertEquals(2, pageUpdates.size());
        assertEquals(RewardStatus.STATUS_COMPLETED, manager.getStatus().status);
    }

    @Test
    public void aNoneStatusIsIgnoredWhileTheScreenKeepsItsReward() {
        RewardAdInfo screen = new RewardAdInfo();
        AdTemplate template = rewardAd(screen);
        screen.mIgnoreNoneStatus = true;
        StatusManager manager = StatusManager.getInstance();
        manager.setCallerContext(screen);
        manager.setStatus(template, RewardStatus.STATUS_COMPLETED);

        manager.setStatus(template, RewardStatus.STATUS_NONE);

        assertEquals(RewardStatus.STATUS_COMPLETED, manager.getStatus().status);
    }
}

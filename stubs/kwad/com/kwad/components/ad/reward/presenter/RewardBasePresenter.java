/*
 * Stands for the Kuaishou ad SDK's reward screen presenter base (com.kwad.components.ad.reward.presenter.RewardBasePresenter),
 * an SDK internal not in this tree: a presenter bound to the reward screen's state (RewardAdInfo), which its
 * presenters name rewardAdInfo, mCallerContext or callerContext, and to the state's ad (mAdTemplate).
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class RewardBasePresenter extends Presenter {
    protected RewardAdInfo rewardAdInfo;
    protected RewardAdInfo mCallerContext;
    protected RewardAdInfo callerContext;
    protected AdTemplate mAdTemplate;

    @Override
    public void onBind() {
        super.onBind();
        rewardAdInfo = (RewardAdInfo) getCallerContext();
        mCallerContext = rewardAdInfo;
        callerContext = rewardAdInfo;
        mAdTemplate = rewardAdInfo.mAdTemplate;
    }
}

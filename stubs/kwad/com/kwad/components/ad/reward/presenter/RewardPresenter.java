/*
 * Stands for the Kuaishou ad SDK's reward screen presenter base under its other name
 * (com.kwad.components.ad.reward.presenter.RewardPresenter), an SDK internal not in this tree: a RewardBasePresenter
 * whose presenters name the screen's state rewardInfo.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardAdInfo;

public class RewardPresenter extends RewardBasePresenter {
    protected RewardAdInfo rewardInfo;

    @Override
    public void onBind() {
        super.onBind();
        rewardInfo = rewardAdInfo;
    }
}

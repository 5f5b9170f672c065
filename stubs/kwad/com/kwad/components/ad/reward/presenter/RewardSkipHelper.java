/*
 * Stands for the Kuaishou ad SDK's skip helper of the reward flow (com.kwad.components.ad.reward.presenter.RewardSkipHelper),
 * an SDK internal not in this tree: whether a skip must wait for the player; the stand-in screen has no player, so never.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardAdInfo;

final class RewardSkipHelper {
    private RewardSkipHelper() {
    }

    static boolean needsDelayedSkip(RewardAdInfo rewardAdInfo) {
        return false;
    }
}

/*
 * Stands for the Kuaishou ad SDK's receiver of reward status changes
 * (com.kwad.components.ad.reward.status.RewardHost), an SDK internal not in this tree.
 */
package com.kwad.components.ad.reward.status;

public interface RewardHost {
    void onRewardStatus(RewardStatus status);

    /** The change as the status page's handler tells it: the same as onRewardStatus. */
    default void onRewardStatusChanged(RewardStatus status) {
        onRewardStatus(status);
    }
}

/*
 * Stands for the Kuaishou ad SDK's reward event handler (com.kwad.components.ad.reward.dialog.RewardEventHandler), an
 * SDK internal not in this tree: takes a reward status change.
 */
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.status.RewardStatus;

public interface RewardEventHandler {
    void dispatchRewardEvent(RewardStatus rewardStatus);
}

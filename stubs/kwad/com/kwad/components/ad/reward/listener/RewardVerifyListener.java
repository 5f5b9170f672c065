/*
 * Stands for the Kuaishou ad SDK's reward-verified listener (com.kwad.components.ad.reward.listener.RewardVerifyListener),
 * an SDK internal not in this tree: a reward screen part told that the reward's condition was met.
 */
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();
}

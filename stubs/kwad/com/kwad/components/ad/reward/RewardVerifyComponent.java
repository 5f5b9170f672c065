/*
 * Stands for the Kuaishou ad SDK's reward verify component (com.kwad.components.ad.reward.RewardVerifyComponent), an
 * SDK internal not in this tree, fetched from ComponentProvider (none is registered here): tells the reward flow
 * that the reward's condition was met.
 */
package com.kwad.components.ad.reward;

public interface RewardVerifyComponent {
    void notifyRewardVerify();
}

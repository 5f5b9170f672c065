/*
 * Stands for the Kuaishou ad SDK's reward video play listener (com.kwad.components.ad.reward.listener.RewardPlayListener),
 * an SDK internal not in this tree: a reward screen part told that the video was skipped to its end.
 */
package com.kwad.components.ad.reward.listener;

public interface RewardPlayListener {
    void onSkipToEnd();
}

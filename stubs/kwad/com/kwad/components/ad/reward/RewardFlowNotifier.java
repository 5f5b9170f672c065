/*
 * Stands for the Kuaishou ad SDK's reward flow notifier (com.kwad.components.ad.reward.RewardFlowNotifier), an SDK
 * internal not in this tree: tells the app's listener that the video has played to its end.
 */
package com.kwad.components.ad.reward;

public final class RewardFlowNotifier {
    private RewardFlowNotifier() {
    }

    public static void notifyPlayEnd(RewardAdInfo rewardAdInfo) {
        if (rewardAdInfo.rewardAdListener != null) {
            rewardAdInfo.rewardAdListener.onVideoPlayEnd();
        }
    }
}

/*
 * Stands for the Kuaishou ad SDK's reward screen settings (com.kwad.components.ad.reward.config.RewardConfigManager),
 * an SDK internal not in this tree: the coupon card stays 3 seconds before it leaves.
 */
package com.kwad.components.ad.reward.config;

public final class RewardConfigManager {
    private RewardConfigManager() {
    }

    public static long getCouponDialogShowTime() {
        return 3000L;
    }
}

/*
 * Static helpers for reward status: creating a fresh status, forwarding the extra-reward type to a
 * listener, and checking by reflection whether a listener's class has a public method with a given
 * name.
 */
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

/**
 * 用于获取自定义的奖励状态
 */
public final class RewardStatusUtils {
    public static void dispatchExtraReward(RewardStatus rewardStatus, KsRewardVideoAd.RewardAdInteractionListener listener) {
        // A null listener or status is a no-op; any Throwable from the listener is swallowed so it
        // cannot break the caller.
        if (listener != null && rewardStatus != null) {
            try {
                // 通知额外奖励类型
                listener.onExtraRewardVerify(rewardStatus.getType());
            } catch (Throwable ignored) {
            }
        }
    }

    public static RewardStatus createStatus() {
        return new RewardStatus(1);
    }

    public static boolean hasPublicMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods includes inherited public methods; only the name is compared, not
            // parameters.
            for (Method method : listener.getClass().getMethods()) {
                if (NativeStringDecoder.decode(new byte[]{}, 63).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
        }
        // Also reached when reflection throws.
        return false;
    }
}

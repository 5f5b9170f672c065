/*
 * Stands for the Kuaishou ad SDK's registry of the app's reward listeners
 * (com.kwad.components.ad.reward.listener.RewardListenerHolder), an SDK internal not in this tree:
 * the listener the app set on a reward ad, by the ad's unique id.
 */
package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardListenerHolder {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    private RewardListenerHolder() {
    }

    public static void putListener(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (uniqueId != null && listener != null) {
            LISTENERS.put(uniqueId, listener);
        }
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return uniqueId == null ? null : LISTENERS.get(uniqueId);
    }
}

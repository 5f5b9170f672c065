/*
 * Stands for the Kuaishou ad SDK's reward-verified hub (com.kwad.components.ad.reward.RewardVerifyManager), an SDK
 * internal not in this tree: the reward screen's parts listen here; the screen tells them when the reward is met.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }

    /** addListener / removeListener under the names other parts use. */
    public void addRewardVerifyListener(RewardVerifyListener listener) {
        addListener(listener);
    }

    public void removeRewardVerifyListener(RewardVerifyListener listener) {
        removeListener(listener);
    }
}

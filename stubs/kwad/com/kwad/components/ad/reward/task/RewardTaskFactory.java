/*
 * Stands for the Kuaishou ad SDK's reward task factory (com.kwad.components.ad.reward.task.RewardTaskFactory), an SDK
 * internal not in this tree: makes the SDK's task manager (RewardTaskManager) of a reward screen's card.
 */
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.manager.RewardTaskManager;

public final class RewardTaskFactory {
    private RewardTaskFactory() {
    }

    public static RewardTaskManager createTaskManager() {
        return new RewardTaskManager();
    }
}

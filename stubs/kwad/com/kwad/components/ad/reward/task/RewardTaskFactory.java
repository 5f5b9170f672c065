/*
 * Stands for the Kuaishou ad SDK's reward task factory (com.kwad.components.ad.reward.task.RewardTaskFactory), an SDK
 * internal not in this tree: makes the SDK's task manager (RewardTaskManager) of a reward screen's card, and the
 * app task group (ApkRewardTaskGroup: see, install, use the app) of its app-use card.
 */
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.manager.RewardTaskManager;
import com.kwad.components.ad.reward.task.taskgroup.ApkRewardTaskGroup;

public final class RewardTaskFactory {
    private RewardTaskFactory() {
    }

    public static RewardTaskManager createTaskManager() {
        return new RewardTaskManager();
    }

    public static ApkRewardTaskGroup createTaskGroup() {
        return new ApkRewardTaskGroup();
    }
}

/*
 * Stands for the Kuaishou ad SDK's group of reward tasks (com.kwad.components.ad.reward.task.RewardTaskGroup),
 * an SDK internal not in this tree: a reward task made of sub-tasks, with how many are still open.
 */
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class RewardTaskGroup extends RewardTask {
    public abstract List<RewardTaskCondition> getTasks();

    public abstract int getIncompleteCount();
}

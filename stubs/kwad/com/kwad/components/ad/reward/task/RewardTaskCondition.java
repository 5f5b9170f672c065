/*
 * Stands for the Kuaishou ad SDK's reward task contract (com.kwad.components.ad.reward.task.RewardTaskCondition),
 * an SDK internal not in this tree: whether a task is done, and its title and subtitle.
 */
package com.kwad.components.ad.reward.task;

public interface RewardTaskCondition {
    boolean isCompleted();

    String getTitle();

    String getSubtitle();
}

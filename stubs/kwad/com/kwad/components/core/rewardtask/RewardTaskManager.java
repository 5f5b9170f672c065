/*
 * Stands for the Kuaishou ad SDK's landing page reward task state (com.kwad.components.core.rewardtask.RewardTaskManager),
 * an SDK internal not in this tree: whether the task is on, the seconds left, whether its countdown is paused and
 * whether it finished.
 */
package com.kwad.components.core.rewardtask;

public final class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    private volatile boolean enabled;
    private volatile boolean countdownPaused;
    private volatile boolean countdownFinished;
    private volatile int remainingCount;

    public static RewardTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCountdownPaused() {
        return countdownPaused;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
        this.enabled = remainingCount > 0 || enabled;
    }

    public void setCountdownFinished(boolean finished) {
        this.countdownFinished = finished;
    }
}

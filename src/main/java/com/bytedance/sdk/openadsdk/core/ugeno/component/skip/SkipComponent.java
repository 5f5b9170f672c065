package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

/**
 * A template widget that shows the skip countdown: told its start time and total time on each tick of
 * the countdown controller.
 */
public interface SkipComponent {
    void updateSkip(int startTime, int totalTime);
}

package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

/**
 * A template widget that shows the ad's progress: told the total time, the time played, the time that
 * remains and whether the ad can be skipped yet, on each tick of the countdown controller.
 */
public interface ProgressComponent {
    void updateProgress(int total, int elapsed, int remaining, boolean canSkip);
}

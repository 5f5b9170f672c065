package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

/**
 * A template widget that shows the ad's countdown: told the time that remains, the time played and the
 * video's duration on each tick of the countdown controller.
 */
public interface CountdownComponent {
    void updateCountdown(int remaining, int elapsed, int duration);
}

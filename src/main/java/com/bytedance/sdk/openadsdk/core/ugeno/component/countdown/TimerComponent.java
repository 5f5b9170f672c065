package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

/**
 * A template widget that shows a timer: told the time that remains, the time played and the video's
 * duration on each tick of the countdown controller.
 */
public interface TimerComponent {
    void updateTime(int remaining, int elapsed, int duration);
}

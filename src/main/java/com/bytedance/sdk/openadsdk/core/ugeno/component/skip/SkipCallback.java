package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

/**
 * A template widget that lets the user skip the ad: told on each tick of the countdown controller
 * whether skipping is allowed yet.
 */
public interface SkipCallback {
    void setSkippable(boolean skippable);
}

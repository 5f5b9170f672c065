// Stand-in for the Pangle SDK's own missing internals: the base of the reward screen's page layouts,
// written from the page controller in the build (SwipeVideoPage): active flag and release, nothing laid out.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayoutBase {
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void release() {
    }
}

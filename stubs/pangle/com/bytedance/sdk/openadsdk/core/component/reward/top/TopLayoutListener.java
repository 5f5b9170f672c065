// Stand-in for the Pangle SDK's own missing internals: the listener of the reward screen's top bar
// buttons, set per screen state by RewardTopController.switchTop; no member is called.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayoutListener {
}

// Stand-in for the Pangle SDK's own missing internals: the reward screen's controller that the
// top bar's button listeners (VideoTopBar, EndCardTopBar, FullScreenTopBar) are given; written from
// RewardTopController, which only hands it on.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public interface RewardController {
}

// Stand-in for the Pangle SDK's own missing internals: the top bar buttons' listener in full-screen play
// (RewardTopController.switchTop sets it on the top bar); nothing is done on a button here.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardController;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardTopController;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

public class FullScreenTopBar implements TopLayoutListener {
    public FullScreenTopBar(TTBaseVideoActivity activity, AdModel material, RewardController listener,
            RewardTopController topController, boolean fullScreen) {
    }
}

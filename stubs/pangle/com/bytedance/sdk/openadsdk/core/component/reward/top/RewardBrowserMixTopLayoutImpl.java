// Stand-in for the Pangle SDK's own missing internals: the top bar view of a browser-mix reward
// screen (RewardTopController); the plain top bar of TopLayoutImpl.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

public class RewardBrowserMixTopLayoutImpl extends TopLayoutImpl {
    public RewardBrowserMixTopLayoutImpl(Context context) {
        super(context);
    }

    @Override
    public RewardBrowserMixTopLayoutImpl init(AdModel material) {
        return this;
    }
}

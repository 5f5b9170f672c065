// Stand-in for the Pangle SDK's own missing internals: the UGen banner in a reward screen's layout
// (RewardTopController shows and releases it); a plain view: no template, nothing shown.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.context.AdContext;

public class UgenBanner extends View {
    public UgenBanner(Context context) {
        super(context);
    }

    public void show(AdModel material, AdContext adContext) {
    }

    public void release() {
    }
}

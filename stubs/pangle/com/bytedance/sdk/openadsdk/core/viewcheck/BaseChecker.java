// Stand-in for the Pangle SDK's own missing internals: the base of a check run on an ad's click or
// exposure (written from its subclasses in core/viewcheck): the ad, the context, the click's event
// info and the view it concerns; execute answers 0 to go on, other codes to stop.
package com.bytedance.sdk.openadsdk.core.viewcheck;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;

import java.util.Map;

public abstract class BaseChecker {
    public AdModel2 instance;
    public Context context;
    public RewardEvent clickInfo = new RewardEvent();
    public View view;

    public abstract int execute(Map<String, Object> map, AdPluginHost adPluginHost);
}

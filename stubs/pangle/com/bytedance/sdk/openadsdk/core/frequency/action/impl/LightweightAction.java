// Stand-in for the Pangle SDK's own missing internals: the ad action that opens the ad's link straight in
// an outside browser (written from its caller clickhandler.BaseAdRequest). Nothing is opened by it
// here: it never runs (canRun answers false).
package com.bytedance.sdk.openadsdk.core.frequency.action.impl;

import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;

public class LightweightAction extends AdAction {
    @Override
    public boolean canRun() {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: the ad action of an interactive ad's click (the
// SDK's interactive landing screen; written from appdownload.AdClickController). There is no such screen
// here: it never runs (canRun answers false).
package com.bytedance.sdk.openadsdk.core.download.click.action;

import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;

public class InteractiveAction extends AdAction {
    @Override
    public boolean canRun() {
        return false;
    }
}

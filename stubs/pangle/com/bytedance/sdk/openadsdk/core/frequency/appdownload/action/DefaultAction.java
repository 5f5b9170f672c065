// Stand-in for the Pangle SDK's own missing internals: the landing controller's default ad action (the
// SDK's own landing screen; written from its caller appdownload.AdLandingRouter). There is no SDK
// landing screen here: it never runs (canRun answers false).
package com.bytedance.sdk.openadsdk.core.frequency.appdownload.action;

import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;

public class DefaultAction extends AdAction {
    @Override
    public boolean canRun() {
        return false;
    }
}

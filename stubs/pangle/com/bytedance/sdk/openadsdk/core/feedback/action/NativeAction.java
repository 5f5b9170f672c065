// Stand-in for the Pangle SDK's own missing internals: the ad action that shows the ad's native (UGen)
// landing page (written from its callers AdActionController, BaseAdRequest, AdClickController). No UGen
// landing page is drawn here: it never runs (canRun answers false).
package com.bytedance.sdk.openadsdk.core.feedback.action;

public class NativeAction extends AdAction {
    @Override
    public boolean canRun() {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: the ad action that shows the ad's page in the
// SDK's own web screen (written from its callers AdActionController, BaseAdRequest, AdClickController).
// There is no SDK web screen here: it never runs (canRun answers false).
package com.bytedance.sdk.openadsdk.core.feedback.action;

public class WebAction extends AdAction {
    private boolean allowed;
    private boolean forced;
    private int state;

    @Override
    public boolean canRun() {
        return false;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setState(int state) {
        this.state = state;
    }
}

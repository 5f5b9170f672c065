// Stand-in for the Pangle SDK's own missing internals: the info of one click on an ad as the click
// checks read it (written from its callers): whether a user's touch made it, and the ids of the
// views whose clicks count as the ad's.
package com.bytedance.sdk.openadsdk.core.config;

import java.util.ArrayList;
import java.util.List;

public class RewardEvent {
    private boolean userTriggered;
    private final List<Integer> whitelistViewIds = new ArrayList<>();

    public boolean isUserTriggered() {
        return userTriggered;
    }

    public void setUserTriggered(boolean userTriggered) {
        this.userTriggered = userTriggered;
    }

    public List<Integer> getWhitelistViewIds() {
        return whitelistViewIds;
    }
}

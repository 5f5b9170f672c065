// Stand-in for the Pangle SDK's own missing internals: a session that EventReporter reports
// (written from its callers: whether an ad is showing, and that ad).
package com.bytedance.sdk.openadsdk.core.ad;

public class SessionInfo {
    private final boolean showing;
    private final AdInfoHolder adInfo;

    public SessionInfo(boolean showing, AdInfoHolder adInfo) {
        this.showing = showing;
        this.adInfo = adInfo;
    }

    public boolean isShowing() {
        return showing;
    }

    public AdInfoHolder getAdInfo() {
        return adInfo;
    }
}

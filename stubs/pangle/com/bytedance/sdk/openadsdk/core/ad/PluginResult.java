// Stand-in for the Pangle SDK's own missing internals: the host plugin's answer to its start
// (written from its caller core.ad.PitayaPluginAdapter): whether it started, and its error. It is
// the session that EventReporter.reportSession reports (no ad with it).
package com.bytedance.sdk.openadsdk.core.ad;

public class PluginResult extends SessionInfo {
    private final Object error;

    public PluginResult(boolean success, Object error) {
        super(success, null);
        this.error = error;
    }

    public boolean isSuccess() {
        return isShowing();
    }

    public Object getError() {
        return error;
    }
}

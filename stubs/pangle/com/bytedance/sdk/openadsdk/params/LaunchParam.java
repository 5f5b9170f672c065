// Stand-in for the Pangle SDK's own missing internals: the launch parameters handed with a live
// room's play data (written from live.bridge.LiveAdBridge, which takes it and reads nothing of it).
package com.bytedance.sdk.openadsdk.params;

public class LaunchParam {

    /** (for appdownload.AdClickController, which is told the live launch's status here) */
    public void onResult(int statusCode) {
    }
}

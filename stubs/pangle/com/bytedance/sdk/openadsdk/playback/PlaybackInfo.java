// Stand-in for the Pangle SDK's own missing internals: the version of the SDK's plugin build
// (written from its caller core.device2.CrashHandler, which keeps its crash records in the plugin's
// folder for one version). No plugin is loaded here: no version.
package com.bytedance.sdk.openadsdk.playback;

public final class PlaybackInfo {
    private PlaybackInfo() {
    }

    public static String getVersion() {
        return null;
    }
}

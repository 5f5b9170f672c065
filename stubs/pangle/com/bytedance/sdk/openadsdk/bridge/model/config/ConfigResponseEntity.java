// Stand-in for the Pangle SDK's own missing internals: the host's config as the plugin reads it
// (written from its caller, DebugDetector): whether the host asked for debug output.
package com.bytedance.sdk.openadsdk.bridge.model.config;

public class ConfigResponseEntity {
    private final boolean debugEnabled;

    public ConfigResponseEntity(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}

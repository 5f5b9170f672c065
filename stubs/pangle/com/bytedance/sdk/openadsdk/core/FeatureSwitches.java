// Stand-in for the Pangle SDK's own missing internals: the remote feature switches (written from its
// callers: no switch was fetched, every switch answers the caller's default).
package com.bytedance.sdk.openadsdk.core;

public final class FeatureSwitches {
    private static final FeatureSwitches INSTANCE = new FeatureSwitches();

    public static FeatureSwitches getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}

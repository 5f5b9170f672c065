// Stand-in for the Pangle SDK's own missing internals: whether the SDK runs in its test environment
// (written from its callers: never).
package com.bytedance.sdk.openadsdk.core.env;

public final class EnvironmentInfo {
    private EnvironmentInfo() {
    }

    public static boolean isEnabled() {
        return false;
    }
}

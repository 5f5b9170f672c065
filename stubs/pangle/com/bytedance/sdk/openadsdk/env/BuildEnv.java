// Stand-in for the Pangle SDK's own missing internals: the build's channel (written from its callers:
// the stand-in build names none).
package com.bytedance.sdk.openadsdk.env;

public final class BuildEnv {
    private BuildEnv() {
    }

    public static String getChannel() {
        return null;
    }
}

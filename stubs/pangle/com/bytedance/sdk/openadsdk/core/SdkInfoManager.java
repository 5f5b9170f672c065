// Stand-in for the Pangle SDK's own missing internals: the SDK's version as its parts report it
// (written from its callers; the version of SdkConstants).
package com.bytedance.sdk.openadsdk.core;

public final class SdkInfoManager {
    private static final SdkInfoManager INSTANCE = new SdkInfoManager();

    private SdkInfoManager() {
    }

    public static SdkInfoManager getInstance() {
        return INSTANCE;
    }

    public String getSdkVersion() {
        return SdkConstants.getSdkVersion();
    }
}

// Stand-in for the Pangle SDK's own missing internals: which region's settings store the SDK uses
// (written from its callers: the primary one).
package com.bytedance.sdk.openadsdk.core.region;

public final class RegionHelper {
    private RegionHelper() {
    }

    public static boolean isSecondaryRegion() {
        return false;
    }
}

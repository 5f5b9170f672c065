// Stand-in for the Pangle SDK's own missing internals: whether an ad qualifies for the feature mode
// of its settings on its own (written from its callers: no ad of this stand-in service does).
package com.bytedance.sdk.openadsdk.core.config;

public final class AdModelUtils {
    private AdModelUtils() {
    }

    public static boolean isEligible(AdModel2 ad) {
        return false;
    }
}

/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: the module is not available. */
package com.bytedance.sdk.component.panglearmor;

public final class ArmorStatus {
    private ArmorStatus() {
    }

    public static boolean isAvailable() {
        return false;
    }
}

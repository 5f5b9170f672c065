/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: an integrity check: with no module there is nothing to check against, so it always refuses. */
package com.bytedance.sdk.component.panglearmor;

public final class SignatureVerifier {
    private SignatureVerifier() {
    }

    public static boolean verify(String sign) {
        return false;
    }

    public static boolean verifyHash(String data, String hash) {
        return false;
    }
}

// Stand-in for the Pangle SDK's own missing internals: the user parameters and signature of the SDK's
// request URLs (written from its callers: this stand-in has no user parameters and no signing
// key, so a URL stays as it is and signing is off).
package com.bytedance.sdk.openadsdk.core.device2;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String appendUserParams(String url) {
        return url;
    }

    public static String getSignKey(String name) {
        return null;
    }

    public static String sign(String url, String key) {
        return url;
    }
}

// Stand-in for com.bytedance.sdk.openadsdk.ats.AutoService, the Pangle SDK's service locator (services that
// the plugin host registers), not in this tree. Written from its callers: no service is registered here, so
// every look-up answers null, which the callers check.
package com.bytedance.sdk.openadsdk.ats;

public final class AutoService {
    private AutoService() {
    }

    public static <T> T get(Class<T> type) {
        return null;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T load(Class<T> type) {
        return get(type);
    }

    public static <T> T vf(Class<T> type) {
        return get(type);
    }
}

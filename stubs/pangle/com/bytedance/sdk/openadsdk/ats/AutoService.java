// Stand-in for com.bytedance.sdk.openadsdk.ats.AutoService, the Pangle SDK's service locator (services that
// the plugin host registers), not in this tree. Written from its callers: no service is registered here, so
// every look-up answers null, which the callers check; but the one service that the tree itself marks for it
// (@ATS on core.ad.PitayaPluginAdapter, the PluginCaller) is served, one instance.
package com.bytedance.sdk.openadsdk.ats;

public final class AutoService {
    private AutoService() {
    }

    private static volatile Object pluginCaller;

    public static <T> T get(Class<T> type) {
        if (type == com.bytedance.sdk.openadsdk.core.ad.PluginCaller.class) {
            if (pluginCaller == null) {
                synchronized (AutoService.class) {
                    if (pluginCaller == null) {
                        pluginCaller = new com.bytedance.sdk.openadsdk.core.ad.PitayaPluginAdapter();
                    }
                }
            }
            return type.cast(pluginCaller);
        }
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

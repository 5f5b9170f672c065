// Stand-in for the Pangle SDK's own missing internals: which plugin versions take a message's values
// directly rather than wrapped under one key. The rule is the one PluginCacheManager writes out inline
// (versions from 6800 up to, not including, 7000).
package com.bytedance.sdk.openadsdk.bridge.compat;

public final class CallbackSerializer {
    private CallbackSerializer() {
    }

    public static boolean isSupported(int versionCode) {
        return versionCode >= 6800 && versionCode < 7000;
    }

    public static boolean canPassDirectly(int pluginVersion) {
        return isSupported(pluginVersion);
    }

    // (for clickhandler.BaseAdRequest) a click's callback and item listener wrapped for the host's
    // function: there is no host function here to take them, none is made
    public static Object wrapCallback(com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback callback) {
        return null;
    }

    public static Object wrapListener(com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener listener) {
        return null;
    }

    // (for appdownload.AdLandingRouter) its name for wrapListener
    public static Object serialize(com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener listener) {
        return wrapListener(listener);
    }

    // (for appdownload.AdClickController) whether the SDK version (its name) lets a monitor callback go
    // to the host unwrapped: the stand-in's version is none of the plugin versions, no
    public static boolean supports(String sdkVersion) {
        return false;
    }

    // (for appdownload.AdDownloadBridge) a download status listener wrapped for the host: none made
    public static Object serialize(com.bytedance.sdk.openadsdk.core.appdownload.listener.DownloadStatusListener listener) {
        return null;
    }

    // (for appdownload.AppDownloadController) its name for the wraps above
    public static Object wrap(com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback callback) {
        return wrapCallback(callback);
    }

    public static Object wrap(com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener listener) {
        return wrapListener(listener);
    }

    public static Object wrap(com.bytedance.sdk.openadsdk.core.appdownload.listener.DownloadStatusListener listener) {
        return serialize(listener);
    }

    // whether a plugin is loaded: no plugin host here, none is
    public static boolean isLoaded(String pluginName) {
        return false;
    }
}

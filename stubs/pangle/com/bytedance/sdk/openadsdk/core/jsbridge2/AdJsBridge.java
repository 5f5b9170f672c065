// Stand-in for the Pangle SDK's own missing internals: the JS bridge that hands an ad's material
// (ids, names, install state, the loaded image) to the SDK's page (written from its caller,
// core.frequency.BlurImageRunnable). No SDK page here: nothing is sent.
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import android.graphics.Bitmap;

public final class AdJsBridge {
    private AdJsBridge() {
    }

    public static void sendMaterialInfo(String adId, String appName, String label, String kind, int adType,
                                        int installState, Bitmap image, String imageKey, String extraTag, String tag) {
    }

    // (for appdownload.AdLandingRouter) a landing session's events for the SDK's page: the click, the
    // render state, the page event, the callback's result and info, status and play progress. No SDK page here:
    // nothing is sent, no playable callback is built and no session value is known (0).
    public static void sendAdClick(String slotId, String slotKey, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad,
                                   Object extra, String sessionId) {
    }

    public static void sendRenderState(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String sessionId, boolean shown) {
    }

    public static void sendPageEvent(String slotKey, String sessionId) {
    }

    public static java.util.Map<String, Object> buildPlayableCallback(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad,
                                                                      boolean fromCache) {
        return null;
    }

    public static void sendCallbackResult(boolean ready, java.util.Map<String, Object> values, String sessionId) {
    }

    public static void sendCallbackInfo(com.bytedance.sdk.openadsdk.core.frequency.callback.CompletionCallback callback,
                                        String sessionId) {
    }

    public static int queryIntValue(java.util.function.Function<android.util.SparseArray<Object>, Object> function,
                                    String sessionId) {
        return 0;
    }

    public static void attachCallbackInfo(java.util.Map<String, Object> params,
                                          com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback callback) {
    }

    public static void sendStatusChange(int status, String sessionId) {
    }

    public static void sendPlayProgress(int progress, String sessionId) {
    }

    // (for widget.webclient.AdWebViewClient) whether a link is the SDK page bridge's (no SDK page: no), and
    // a bridge link handed to the page (nothing takes it)
    public static boolean isBridgeUrl(String url) {
        return false;
    }

    public static boolean handleUri(android.net.Uri uri, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad,
                                    android.content.Context context, String label, int clientId) {
        return false;
    }

    // (for appdownload.AdDownloadBridge) a click controller's start for the SDK's page: nothing sent
    public static void sendAdEvent(String slotId, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, Object extra,
                                   String sessionId) {
    }

    // (for appdownload.AppDownloadController) a download click's payload for the SDK's page: nothing sent
    public static void sendJsonEvent(String slotId, String tag, org.json.JSONObject payload, String sessionId) {
    }
}

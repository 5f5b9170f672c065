// Stand-in for the Pangle SDK's own missing internals: the callback types of the SDK's requests to
// its ad server (written from their callers).
package com.bytedance.sdk.openadsdk.core;

public final class AdLoaderFactory {
    AdLoaderFactory() {
    }

    // ad loads for the SDK's own preloads (the splash cache); written from their callers.
    // The stand-in has no ad server behind these loads: each answers an error with a fresh report.
    public interface LoaderCallback {
        void onError(int code, String message, com.bytedance.sdk.openadsdk.core.config.ReportEvent reportEvent);

        void onSuccess(com.bytedance.sdk.openadsdk.core.config.AdBatch batch,
                       com.bytedance.sdk.openadsdk.core.config.ReportEvent reportEvent);
    }

    public void loadAds(com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2 adSlot,
                        com.bytedance.sdk.openadsdk.core.config.AdEventTrace trace, int type, LoaderCallback callback) {
        if (callback != null) {
            callback.onError(-1, "no ad server", new com.bytedance.sdk.openadsdk.core.config.ReportEvent());
        }
    }

    /** The answer to one request: the server's response, or an error code and message. */
    public interface Callback<T> {
        void onError(int code, String message);

        void onSuccess(T response);
    }
}

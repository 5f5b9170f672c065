// Stand-in for the Pangle SDK's own missing internals: the callback types of the SDK's requests to
// its ad server (written from their callers).
package com.bytedance.sdk.openadsdk.core;

public final class AdLoaderFactory<T> {
    AdLoaderFactory() {
    }

    // ad loads for the SDK's own loads and preloads (the splash fetcher, the splash cache); written
    // from their callers. The ad server is not rebuilt: a load posts the slot's code id and the
    // load's type to the server that the setting pangle.adserver.url names (SdkContext); unset,
    // it fails at once. An answer's "ads" (each read by AdModelParser) make the batch; an answer
    // without ads, a failed request or a server error answers an error with a fresh report.
    public interface LoaderCallback {
        void onError(int code, String message, com.bytedance.sdk.openadsdk.core.config.ReportEvent reportEvent);

        void onSuccess(com.bytedance.sdk.openadsdk.core.config.AdBatch batch,
                       com.bytedance.sdk.openadsdk.core.config.ReportEvent reportEvent);
    }

    public void loadAds(com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2 adSlot,
                        com.bytedance.sdk.openadsdk.core.config.AdEventTrace trace, int type, final LoaderCallback callback) {
        if (callback == null) {
            return;
        }
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("code_id", adSlot == null ? null : adSlot.getCodeId());
            params.put("load_type", type);
        } catch (org.json.JSONException ignored) {
            // plain values always fit
        }
        SdkContext.getInstance().sendCacheRequest(params,
                new Callback<com.bytedance.sdk.component.network.CacheResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message, new com.bytedance.sdk.openadsdk.core.config.ReportEvent());
                    }

                    @Override
                    public void onSuccess(com.bytedance.sdk.component.network.CacheResponse response) {
                        com.bytedance.sdk.openadsdk.core.config.AdBatch batch = new com.bytedance.sdk.openadsdk.core.config.AdBatch();
                        try {
                            org.json.JSONArray ads = response.isSuccess()
                                    ? new org.json.JSONObject(response.getBody()).optJSONArray("ads") : null;
                            for (int i = 0; ads != null && i < ads.length(); i++) {
                                com.bytedance.sdk.openadsdk.core.config.AdModel2 ad = AdModelParser.parse(ads.optJSONObject(i));
                                if (ad != null) {
                                    batch.getAds().add(ad);
                                }
                            }
                        } catch (org.json.JSONException ignored) {
                            // an answer that is no JSON carries no ads
                        }
                        if (batch.getAds().isEmpty()) {
                            callback.onError(response.getCode(), "no ads",
                                    new com.bytedance.sdk.openadsdk.core.config.ReportEvent());
                            return;
                        }
                        callback.onSuccess(batch, new com.bytedance.sdk.openadsdk.core.config.ReportEvent());
                    }
                });
    }

    /** Whether a cached ad is still loaded on the ad server (the splash cache manager's check). */
    public interface CheckCallback {
        void onCheckResult(boolean loaded, long elapsed, long cost);
    }

    // No ad server behind the check: the cached ad counts as not loaded.
    public void checkPreload(String requestKey, String slotKey, CheckCallback callback) {
        if (callback != null) {
            callback.onCheckResult(false, 0, 0);
        }
    }

    /** The answer to one request: the server's response, or an error code and message. */
    public interface Callback<T> {
        void onError(int code, String message);

        void onSuccess(T response);
    }

    // (for appdownload.AdLandingRouter/AppDownloadController, whose cached-landing branch is BaseAdRequest's
    // getAdRepository().getCachedResponse) an ad's landing data by slot or link: the store keeps none
    public com.bytedance.sdk.openadsdk.core.config.AdResponseData loadAdResponse(
            com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String slotId) {
        return SdkContext.getAdRepository().getCachedResponse(ad, slotId);
    }

    public com.bytedance.sdk.openadsdk.core.config.AdResponseData query(
            com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String url) {
        return loadAdResponse(ad, url);
    }
}

/*
 * Requests a batch of splash ads from the application's AdLoaderFactory with a retry limit of 3
 * and converts the answer for a SplashCallback. A non-empty response becomes SplashAdData carrying
 * the event's timing and the request's id and scene. An empty response fails with status 1, and a
 * loader error fails with the loader's code, retry count and message, all through one shared
 * SplashResult.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.base.support.SplashCallback;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SplashFetcher {
    private final AdLoaderFactory adManager;
    private SplashResult result;
    /**
     * Passed to loadAds on every fetch; the constructor fixes it at 3.
     */
    private int maxRetry;

    public SplashFetcher() {
        this.result = new SplashResult();
        this.maxRetry = 3;
        this.adManager = AppContext.getAdLoaderFactory();
    }

    public void fetch(final SplashRequest request, final SplashCallback<SplashAdData, SplashResult> callback) {
        // Without a factory or request the call returns with no callback at all.
        if (adManager == null || request == null) {
            return;
        }
        result.setLoading(false);
        adManager.loadAds(request.getAdSlot(), request.getEventTrace(), maxRetry, new AdLoaderFactory.LoaderCallback() {
            @Override
            public void onSuccess(AdBatch nativeBatch, ReportEvent event) {
                if (nativeBatch != null && nativeBatch.getAds() != null) {
                    // This local shadows the field, which is why the failure paths below name
                    // SplashFetcher.this.result.
                    SplashAdData result = new SplashAdData(nativeBatch, false);
                    result.setDurationMs(event.getDurationMs());
                    result.setEventTime(event.getEventTime());
                    result.setTimestamp(event.getTimestamp());
                    result.setStartTime(event.getStartTime());
                    result.setRequestId(request.getRequestId());
                    result.setScene(request.getScene());
                    callback.onSuccess(result);
                    return;
                }
                SplashFetcher.this.result.setStatusCode(1);
                SplashFetcher.this.result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 87));
                callback.onFailure(SplashFetcher.this.result);
            }

            @Override
            public void onError(int code, String message, ReportEvent event) {
                SplashFetcher.this.result.setStatusCode(code);
                // The retry count falls back to 0 when no event is supplied.
                SplashFetcher.this.result.setRetryCount(event != null ? event.getRetryCount() : 0);
                // A null or empty message is replaced by a fixed default, so the failure always
                // carries a message.
                message = TextUtils.isEmpty(message)
                        ? StringDecodeKt.decodeString(new byte[]{}, 117)
                        : message;
                SplashFetcher.this.result.setErrorMessage(message);
                callback.onFailure(SplashFetcher.this.result);
            }
        });
    }

}

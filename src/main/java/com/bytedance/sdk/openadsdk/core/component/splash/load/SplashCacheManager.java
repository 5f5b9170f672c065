/*
 * Loads one splash ad through a SplashLoader, then runs it through a load-strategy check before
 * telling the caller. load records the request's slot and ad info and stops early when
 * SplashLoadController.isAdValid returns true. Otherwise requestAd asks the loader to render and
 * passes any loaded model to an AdLoadController. That controller's outcome either succeeds, fails
 * with code 22, or, when preloading is allowed, hands off to validateAd, which asks the
 * AdLoaderFactory whether the ad is preloaded. One SplashResult instance is changed and handed to
 * every failure callback.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.strategy.AdLoadController;
import com.bytedance.sdk.openadsdk.core.cache.strategy.StrategyCheckCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.base.support.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadController;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SplashCacheManager {
    private SplashLoader listener;
    /**
     * Shared across all loads of this manager. Each failure path overwrites its status and message
     * and passes this same object on, so fields set by an earlier call can still be present.
     */
    private SplashResult result;
    /**
     * Strategy controller built with the value 4; requestAd sets its start and ready times before
     * each load call.
     */
    private AdLoadController cache;
    /**
     * Read once at construction, so this instance does not see a later settings change.
     */
    private boolean preloadEnabled;
    /**
     * Written by load and read later by validateAd for event reporting, so validateAd relies on
     * load having run first.
     */
    private AdSlot2 adInfo;
    private String slotId;

    public SplashCacheManager(SplashLoader loader) {
        this.result = new SplashResult();
        this.cache = new AdLoadController(4);
        this.listener = loader;
        // The loader's cancel is invoked as soon as the manager receives it, before any load.
        listener.cancel();
        preloadEnabled = AppContext.getSettings().isPreloadAllowed();
    }

    public void load(SplashRequest request, final SplashCallback<SplashAdData, SplashResult> callback) {
        // Null input ends the call without any callback, so the caller gets neither success nor
        // failure.
        if (request == null || callback == null) {
            return;
        }
        result.setLoading(true);
        adInfo = request.getAdSlot();
        slotId = request.getSlotId();
        AdEventTrace eventTrace = request.getEventTrace();
        // A true result ends the load with status 1; only a false result moves on to requesting
        // the ad.
        boolean isValid = SplashLoadController.isAdValid(adInfo, eventTrace);
        if (isValid) {
            result.setStatusCode(1);
            result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 188));
            callback.onFailure(result);
            return;
        }
        requestAd(slotId, callback);
    }

    private void requestAd(String slotId, final SplashCallback<SplashAdData, SplashResult> callback) {
        // Taken before rendering starts; it feeds both the elapsed-time log and the controller's
        // start time.
        final long start = System.currentTimeMillis();
        listener.renderSplash(result, slotId, new SplashLoader.LoadListener() {

            @Override
            public void onLoaded(final SplashAdData data) {
                long end = System.currentTimeMillis();
                LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 217), 
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 142))
                                .append(end - start)
                                .toString());
                if (callback == null) {
                    return;
                }
                // Null data and data without a model both fail with status 1 but with different
                // messages, so the message tells which case occurred.
                if (data == null || data.getAdModel() == null) {
                    if (data == null) {
                        result.setStatusCode(1);
                        result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 96));
                        callback.onFailure(result);
                        return;
                    }
                    if (data.getAdModel() == null) {
                        result.setStatusCode(1);
                        result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 100));
                        callback.onFailure(result);
                    }
                    return;
                }
                AdModel2 ad = data.getAdModel();
                // Both timestamps are set before load so the controller sees the span from request
                // start to data ready; a start at 1000 ms and ready at 1250 ms gives 250 ms.
                cache.setStartTime(start);
                cache.setReadyTime(System.currentTimeMillis());
                // Only a false onResult fails, with status 22; onSkip always succeeds, and onFail
                // succeeds directly unless preloading is enabled.
                cache.load(ad, new StrategyCheckCallback() {
                    @Override
                    public void onResult(boolean success, final long loadTime) {
                        if (success) {
                            callback.onSuccess(data);
                            return;
                        }
                        result.setStatusCode(22);
                        result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 52));
                        callback.onFailure(result);
                    }

                    @Override
                    public void onSkip() {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail() {
                        if (preloadEnabled) {
                            validateAd(data, callback);
                        } else {
                            callback.onSuccess(data);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 162), 
                        StringDecodeKt.decodeString(new byte[]{}, 78));
                if (callback == null) {
                    return;
                }
                callback.onFailure(result);
            }
        });
    }

    /**
     * Reached only from the strategy onFail path when preloading is enabled, after requestAd has
     * already checked that data and its model are non-null.
     */
    private void validateAd(final SplashAdData data, final SplashCallback<SplashAdData, SplashResult> callback) {
        if (callback == null) {
            return;
        }
        final long chkStart = System.currentTimeMillis();
        AdModel2 model = data.getAdModel();
        AppContext.getAdLoaderFactory().checkPreload(model.getRequestKey(), model.getSlotKey(), new AdLoaderFactory.CheckCallback() {
            @Override
            public void onCheckResult(boolean isLoaded, long elapsed, long cost) {
                long chkEnd = System.currentTimeMillis();
                // Reports the check outcome with the stored ad slot, the factory's elapsed and
                // cost values, the locally measured duration and the fixed type 4.
                EventReporter.reportSdkResult(adInfo, isLoaded, elapsed, cost, chkEnd - chkStart, 4);
                if (isLoaded) {
                    callback.onSuccess(data);
                } else {
                    result.setStatusCode(22);
                    result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 178));
                    result.setElapsedTime(elapsed);
                    callback.onFailure(result);
                }
            }
        });
    }
}

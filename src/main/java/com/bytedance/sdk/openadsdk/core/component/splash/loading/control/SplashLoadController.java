/*
 * Loads a splash ad through one of five strategies chosen by an int: SplashFetcher alone,
 * SplashCacheManager followed by SplashFetcher, both run side by side, both racing for one ad, or
 * SplashCacheManager alone. Events from the two sources are merged into the caller's callback.
 * Anonymous callbacks share state through the volatile flags and the currentAd and splashResult
 * fields. Because none of these are ever reset, each controller serves one load call. The static
 * isAdValid check is independent of this state.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loading.control;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.base.support.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashFetcher;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SplashLoadController {
    private SplashRequest request;
    /**
     * Set in mode 3 by whichever source delivers an ad first, so later ads from either side are
     * not passed to the caller.
     */
    public volatile boolean isLoaded = false;
    private SplashCallback<SplashAdData, SplashResult> callback;
    /**
     * Set only by cancel(). It is read only when SplashFetcher delivers an ad in modes 1 and 3.
     */
    public volatile boolean isCancelled = false;
    private SplashLoader config;

    /**
     * Fields are assigned only when both request and callback are non-null; otherwise load()
     * returns at once. config may still be null, and every direct config call below checks for
     * that.
     */
    public SplashLoadController(SplashRequest request, SplashCallback<SplashAdData, SplashResult> callback, SplashLoader config) {
        if (request != null && callback != null) {
            this.request = request;
            this.callback = callback;
            this.config = config;
        }
    }

    /**
     * adType selects the strategy, from 0 to 4. Any other value only logs and returns.
     */
    public void load(final int adType) {
        if (request == null || callback == null) {
            return;
        }
        // Logs the requested adType before dispatching.
        LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 61),
            NativeStringDecoder.decodeString(new byte[]{}, 22) + adType);

        switch (adType) {
            case 0: {
                // The caller's callback is passed straight through, so both events arrive
                // unfiltered.
                new SplashFetcher().fetch(request, callback);
                break;
            }
            case 1: {
                // Cache first; on its result the request is updated and a network fetch follows
                new SplashCacheManager(config).load(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        // Forwards the cached ad first. If SplashLoader.isAdTypeEnabled(adType)
                        // holds, config.loadSplash is started with the request's slot and params.
                        callback.onAdLoaded(data);
                        if (SplashLoader.isAdTypeEnabled(adType) && config != null && request != null) {
                            config.loadSplash(request.getAdSlot(), request.getLoadParams());
                        }
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        // Copies the cache's loadInfo and loadExtra into the request, so the
                        // following fetch carries them. A null result leaves the request
                        // unchanged, but the fetch still runs.
                        if (result != null && request != null) {
                            request.setLoadInfo(result.getLoadInfo());
                            request.setLoadExtra(result.getLoadExtra());
                        }
                        // In this mode the fetch starts only from here, so it depends on the cache
                        // calling onResult.
                        new SplashFetcher().fetch(request, new SplashCallback<SplashAdData, SplashResult>() {
                            @Override
                            public void onAdLoaded(SplashAdData data2) {
                                // After cancel(), the fetched ad is withheld from the caller and
                                // handed to config.loadCachedAd with mode 1.
                                if (isCancelled) {
                                    if (config != null && request != null) {
                                        config.loadCachedAd(data2, request.getAdSlot(), true, 1);
                                    }
                                    return;
                                }
                                callback.onAdLoaded(data2);
                            }

                            @Override
                            public void onResult(SplashResult result2) {
                                callback.onResult(result2);
                                // loadSplash can also run here, so one mode-1 load may trigger it
                                // from both callbacks.
                                if (SplashLoader.isAdTypeEnabled(adType) && config != null && request != null) {
                                    config.loadSplash(request.getAdSlot(), request.getLoadParams());
                                }
                            }
                        });
                    }
                });
                break;
            }
            case 2: {
                // Mode 2 starts both sources together without any winner check. The caller may
                // receive an ad and a result from each side.
                new SplashFetcher().fetch(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        // Kept so that a cache result arriving later can still annotate this ad.
                        currentAd = data;
                        // If the cache result came first, its loadInfo and loadExtra are copied
                        // onto the ad before forwarding.
                        if (splashResult != null && data != null) {
                            data.setLoadInfo(splashResult.getLoadInfo());
                            data.setLoadExtra(splashResult.getLoadExtra());
                        }
                        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 195),
                            new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 237)).append(data.getAdId()).toString());
                        callback.onAdLoaded(data);
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 131),
                            NativeStringDecoder.decodeString(new byte[]{}, 3));
                        callback.onResult(result);
                    }
                });
                new SplashCacheManager(config).load(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        // The cached ad is forwarded as is; only the fetched ad receives load
                        // info.
                        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 158),
                            new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 67)).append(data.getAdId()).toString());
                        callback.onAdLoaded(data);
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        // Stored for a fetched ad that arrives later. If that ad already came, it
                        // is annotated here. In either order, the fetched ad ends with the cache's
                        // loadInfo and loadExtra.
                        splashResult = result;
                        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 193),
                            NativeStringDecoder.decodeString(new byte[]{}, 230));
                        if (currentAd != null && result != null) {
                            currentAd.setLoadInfo(result.getLoadInfo());
                            currentAd.setLoadExtra(result.getLoadExtra());
                        }
                        callback.onResult(result);
                    }
                });
                break;
            }
            case 3: {
                // Network and cache race; the first loaded ad wins, the result is reported once both are ready
                new SplashFetcher().fetch(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        // Recorded even when this ad loses the race, so a late cache result still
                        // annotates it.
                        currentAd = data;
                        // The fetched ad wins only if no ad was delivered and the load is not
                        // cancelled. For example, if the cache delivered first, isLoaded is true
                        // and this ad goes to config.loadCachedAd with mode 3.
                        if (!isLoaded && !isCancelled) {
                            if (splashResult != null && data != null) {
                                data.setLoadInfo(splashResult.getLoadInfo());
                                data.setLoadExtra(splashResult.getLoadExtra());
                            }
                            isLoaded = true;
                            callback.onAdLoaded(data);
                            return;
                        }
                        if (config != null && request != null) {
                            config.loadCachedAd(data, request.getAdSlot(), true, 3);
                        }
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        // Each side sets its own flag, then checks the other's. The side finishing
                        // second forwards its own result, so the caller gets the later one.
                        isFirstReady = true;
                        if (isSecondReady) {
                            callback.onResult(result);
                        }
                        if (SplashLoader.isAdTypeEnabled(adType) && config != null && request != null) {
                            config.loadSplash(request.getAdSlot(), request.getLoadParams());
                        }
                    }
                });
                new SplashCacheManager(config).load(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        // The cache side checks only isLoaded before delivering.
                        if (isLoaded) {
                            return;
                        }
                        isLoaded = true;
                        callback.onAdLoaded(data);
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        splashResult = result;
                        if (currentAd != null && result != null) {
                            currentAd.setLoadInfo(result.getLoadInfo());
                            currentAd.setLoadExtra(result.getLoadExtra());
                        }
                        isSecondReady = true;
                        if (isFirstReady) {
                            callback.onResult(result);
                        }
                    }
                });
                break;
            }
            case 4: {
                // Mode 4 uses only SplashCacheManager and forwards both events unchanged.
                new SplashCacheManager(config).load(request, new SplashCallback<SplashAdData, SplashResult>() {
                    @Override
                    public void onAdLoaded(SplashAdData data) {
                        callback.onAdLoaded(data);
                    }

                    @Override
                    public void onResult(SplashResult result) {
                        callback.onResult(result);
                    }
                });
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Only sets the flag; loads already running continue. It changes delivery only for fetched ads
     * in modes 1 and 3.
     */
    public void cancel() {
        isCancelled = true;
    }

    /**
     * Set by the SplashFetcher side in mode 3.
     */
    public volatile boolean isFirstReady = false;
    /**
     * The latest ad from SplashFetcher in modes 2 and 3, annotated when the cache result arrives.
     */
    private SplashAdData currentAd;
    /**
     * Set by the SplashCacheManager side in mode 3.
     */
    public volatile boolean isSecondReady = false;
    /**
     * The latest SplashCacheManager result in modes 2 and 3, read when a fetched ad arrives.
     */
    private SplashResult splashResult;

    /**
     * True only when both arguments are non-null, the slot id is non-empty and stage is at most 0.
     * For example, stage 0 with slot id "a" passes, while stage 1 fails.
     */
    public static boolean isAdValid(AdSlot2 adSlot, AdEventTrace insertAdBean) {
        return adSlot != null && insertAdBean != null
            && !TextUtils.isEmpty(adSlot.getSlotId()) && insertAdBean.stage <= 0;
    }
}

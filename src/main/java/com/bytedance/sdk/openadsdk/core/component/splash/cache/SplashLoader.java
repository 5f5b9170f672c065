/*
 * Base for splash ad loaders: it fetches a splash ad, hands it to a subclass through
 * requestInternal and downloads the ad's first image. create picks the concrete subclass from bit
 * 0x10 of the ConfigStore flag word. Network loads run from loadSplash through requestAd, then
 * loadAds with type code 4, then requestInternal and showSplashAd. loadCachedAd feeds an already
 * held ad into the same path. The shared AtomicBooleans coordinate these paths: loading, once set
 * by a cached ad, blocks network requests and their results, and inFlight allows one network
 * request at a time until its error or image result clears it.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdSlot;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdRequest;
import com.bytedance.sdk.openadsdk.core.config.DisplayFlags;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ImageUtils;
import com.bytedance.sdk.openadsdk.core.image.ImageManager;
import com.bytedance.sdk.openadsdk.core.image.load.ImageResult;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.network.ImageRequest;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 开屏数据加载器
 */
public abstract class SplashLoader {

    /**
     * Wall-clock time and elapsed realtime, both taken when the image download starts.
     * requestTimeMillis is reset to 0 after a successful download.
     */
    public long requestTimeMillis = 0;
    public long requestElapsedTime = 0;
    /**
     * Set to true by loadCachedAd. While it is true, requestAd does nothing and network results
     * are dropped.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Claimed with getAndSet in requestAd, so the check and the claim happen as one atomic step.
     */
    public AtomicBoolean inFlight = new AtomicBoolean(false);
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public SplashLoader() {
    }

    public static SplashLoader create() {
        // Example: flags 0x12 has bit 0x10 set and gives a SplashPreloader; flags 0x02 gives a
        // SplashCacheController.
        if ((ConfigStore.getInstance().getMaxAge() & 0x00000010) == 0x00000010) {
            return new SplashPreloader();
        }
        return new SplashCacheController();
    }


    public abstract void requestInternal(AdRequest adRequest, AdSlot2 adSlot, boolean z);

    /**
     * Returns early when splash caching is disabled for the slot type, when the slot is null, or
     * when the slot carries non-empty ad markup.
     */
    public void loadSplash(AdSlot2 adSlot, AdEventTrace trace) {
        if (!SdkContext.getSettings().isSplashCacheEnabled(AdRouteUtils.getSlotTypeCode(adSlot))) {
            return;
        }
        if (adSlot == null || !TextUtils.isEmpty(adSlot.getAdMarkup())) {
            return;
        }
        LogManager.error(NativeStringDecoder.decode(new byte[]{}, 121),
                StringDecodeKt.decode(new byte[]{}, 158));
        // createTime and index are written on the object returned by copy(), or on a fresh trace
        // when none was given.
        if (trace == null) {
            trace = new AdEventTrace();
        } else {
            trace = trace.copy();
        }
        trace.createTime = System.currentTimeMillis();
        trace.index = GlobalConfig.getInstance().getRequestIndex();
        this.requestAd(adSlot, trace);
    }

    /**
     * Guards run in order: the ad type flag, whether the model is cacheable, and whether loading
     * is already set. Only then is loading claimed, which also shuts out network requests.
     * requestNow additionally starts the image download for the cached ad.
     */
    public void loadCachedAd(SplashAdData ad, AdSlot2 adSlot, boolean requestNow, int majorCode) {
        if (!isAdTypeEnabled(majorCode)) {
            return;
        }
        if (!CacheManager.isCacheable(ad.getAdModel())) {
            return;
        }
        if (loading.get()) {
            return;
        }
        loading.set(true);
        LogManager.error(StringDecodeKt.decode(new byte[]{}, 149),
                NativeStringDecoder.decode(new byte[]{}, 114));
        AdRequest adRequest = new AdRequest(ad.getAdBatch(), ad.getAdModel(), null);
        this.requestInternal(adRequest, adSlot, false);
        if (requestNow) {
            showSplashAd(ad.getAdBatch(), ad.getAdModel(), adSlot);
        }
        LogManager.error(StringDecodeKt.decode(new byte[]{}, 254),
                NativeStringDecoder.decode(new byte[]{}, 42));
    }

    /**
     * Example with flags 0x22: type 2 tests 0x02 and gives true, types 1 and 3 test 0x20 and give
     * true, and any other type gives false.
     */
    public static boolean isAdTypeEnabled(int adType) {
        int flags = ConfigStore.getInstance().getMaxAge();
        if (adType == 2) {
            return (flags & 0x00000002) == 0x00000002;
        }
        if (adType == 3 || adType == 1) {
            return (flags & 0x00000020) == 0x00000020;
        }
        return false;
    }

    public void requestAd(AdSlot2 adSlot, AdEventTrace trace) {
        // A cached ad in use blocks network loading, and a request already in flight blocks a
        // second one. Both cases are only logged.
        if (loading.get()) {
            LogManager.error(NativeStringDecoder.decode(new byte[]{}, 16),
                    StringDecodeKt.decode(new byte[]{}, 40));
            return;
        }
        if (inFlight.getAndSet(true)) {
            LogManager.error(StringDecodeKt.decode(new byte[]{}, 132),
                    NativeStringDecoder.decode(new byte[]{}, 241));
            return;
        }

        // A high-priority code id raises the priority to 2, but only when a trace exists.
        if (SdkContext.getSettings().isHighPriority(adSlot.getCodeId()) && trace != null) {
            trace.priority = 2;
        }
        SdkContext.getAdManager().loadAds(adSlot, trace, 4, new AdLoaderFactory.LoaderCallback() {
            @Override
            public void onError(int code, String msg, ReportEvent reportEvent) {
                // Clearing the flag on error lets the next requestAd call go out.
                inFlight.set(false);
                reportEvent.setErrorCode(code);
                ReportEvent.reportEvent(reportEvent);
            }

            @Override
            public void onSuccess(AdBatch materials, ReportEvent reportEvent) {
                if (!SplashUtils.isValid(materials)) {
                    inFlight.set(false);
                    return;
                }
                // Only the first ad in the batch is considered.
                AdModel2 model = materials.getAds().get(0);
                if (!model.isAvailable()) {
                    reportEvent.setErrorCode(-4);
                    ReportEvent.reportEvent(reportEvent);
                    return;
                }
                // If a cached ad was taken while this request ran, that ad wins and the network
                // result is dropped.
                if (loading != null && loading.get()) {
                    return;
                }
                if (CacheManager.isCacheable(model)) {
                    requestInternal(new AdRequest(materials, model, null), adSlot, false);
                    showSplashAd(materials, model, adSlot);
                }
            }
        });
    }

    /**
     * Downloads only the first image of the ad. An ad without images returns at once, before any
     * timing or callbacks.
     */
    public void showSplashAd(AdBatch materials, AdModel2 ad, AdSlot2 adSlot) {
        if (ad.getImages() == null || ad.getImages().size() <= 0) {
            return;
        }
        List<AdExtraItem> extraItems = ad.getImages();
        AdExtraItem extraItem = extraItems.get(0);
        String url = extraItem.getUrl();
        int width = extraItem.getWidth();
        int height = extraItem.getHeight();
        requestTimeMillis = System.currentTimeMillis();
        requestElapsedTime = SystemClock.elapsedRealtime();
        DisplayFlags sp = ImageManager.getInstance().getConfig().getDisplayFlags();
        if (sp != null) {
            sp.setEnabled(false);
        }
        // Worked out once before the asynchronous download; it decides which report each callback
        // sends.
        final boolean hasVideo = VideoPlayInfo.getOrCreatePrimaryVideo(ad) != null;
        ImageRequest request = new ImageRequest(url, extraItem.getCacheKey());
        ImageUtils.loadMaterial(request, width, height, new ImageUtils.LoadCallback() {
            @Override
            public void onSuccess(ImageResult result, NetResponse response) {
                SplashUtils.markLoaded(materials);
                if (!hasVideo) {
                    AdEventReporter.reportPlayTime(ad, NativeStringDecoder.decode(new byte[]{}, 224),
                            System.currentTimeMillis() - requestTimeMillis);
                }
                requestTimeMillis = 0;
                if (hasVideo) {
                    SplashUtils.reportResult(requestElapsedTime, false, true, ad, 0,
                            StringDecodeKt.decode(new byte[]{}, 217));
                }
                inFlight.set(false);
            }

            @Override
            public void onError() {
                SplashUtils.markLoaded(materials);

                if (hasVideo) {
                    SplashUtils.reportResult(requestElapsedTime, false, false, ad, -7,
                            NativeStringDecoder.decode(new byte[]{}, 87));
                }
                inFlight.set(false);
            }
        }, MediaCacheManager.getAuxiliaryPath(), 4, null, false);
    }

    public abstract void renderSplash(SplashResult result, String adLogTag, LoadListener loadListener);

    public abstract void cancel();

    public abstract void bindAd(SplashLoadCallback<SplashAdSlot, SplashResult> callback, AdModel2 ad, AdSlot2 apt, boolean bzBannerFlag);

    public abstract void reportEvent(String cat1, String cat2, boolean success, boolean f, Object ts);

    public abstract void onDestroy();


    /**
     * Callback type taken by renderSplash: onLoaded receives the splash data, and onLoadFailed
     * signals that none could be produced.
     */
    public interface LoadListener {
        void onLoaded(SplashAdData ad);
        void onLoadFailed();
    }

}

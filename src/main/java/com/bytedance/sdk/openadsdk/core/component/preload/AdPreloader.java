/*
 * Loads native, template and Draw ads through the shared AdLoaderFactory and starts background
 * video preloads for the ads that come back. Each public load method notes a start time, builds an
 * AdEventTrace and calls loadAds with a type code (6, 5 or 9). On success the batch goes through a
 * static forward method into a private handler; on error the listener gets the code and message
 * and the event is reported. The handlers wrap each available ad in a controller, preload its
 * video when settings allow, then hand over the list or fail with -3 (empty batch) or -4 (no
 * available ad). One lazily created instance is shared by all callers.
 */
package com.bytedance.sdk.openadsdk.core.component.preload;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.AdLoadListener;
import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.DrawAdLoadListener;
import com.bytedance.sdk.openadsdk.model.ad.entity.AdLoadItem;
import com.bytedance.sdk.openadsdk.model.ad.entity.SplashAdItem;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.mainthread.MainThreadCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayController;
import com.bytedance.sdk.openadsdk.playback.PlayabilityChecker;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告预加载器
 * 加载信息流、模板和Draw广告，并预加载其中的视频
 */
public class AdPreloader {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile AdPreloader instance;
    /**
     * Read once, when the single instance is first created, and reused for every load this class
     * starts.
     */
    private final AdLoaderFactory adManager = SdkContext.getAdManager();

    private AdPreloader() {}

    /**
     * The outer check skips the lock once the instance exists. The inner check stops a second
     * thread that waited on the lock from building another instance.
     */
    public static AdPreloader getInstance() {
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * These static forwarders only call the matching private handler on the given preloader. The
     * loadAds callbacks use them and pass AdPreloader.this.
     */
    public static void forwardNativeLoad(
            AdPreloader forwardManager,
            AdBatch materials,
            Context vfConst,
            AdSlot2 adSlot,
            long requestTime,
            AdLoadListener listener,
            ReportEvent reportEvent) {
        forwardManager.handleNativeResult(materials, vfConst, adSlot, requestTime, listener, reportEvent);
    }

    public static void forwardExpressLoad(
            AdPreloader forwardManager,
            AdBatch materials,
            Context vfConst,
            AdSlot2 adSlot,
            long requestTime,
            AdLoadListener listener,
            ReportEvent reportEvent) {
        forwardManager.handleExpressResult(materials, vfConst, adSlot, requestTime, listener, reportEvent);
    }

    public static void forwardDrawLoad(
            AdPreloader forwardManager,
            AdBatch materials,
            Context vfConst,
            AdSlot2 adSlot,
            long requestTime,
            DrawAdLoadListener listener,
            ReportEvent reportEvent) {
        forwardManager.handleDrawResult(materials, vfConst, adSlot, requestTime, listener, reportEvent);
    }

    /**
     * SDK 内部使用的加载模板广告方法
     */
    public void loadExpressAd(Context context, AdSlot2 adSlot, AdLoadListener listener) {
        // Passed on as the start time for reportTimedEvent, so the reported duration runs from
        // this call to the moment ads are delivered.
        long start = System.currentTimeMillis();
        AdEventTrace trace = new AdEventTrace();
        // Only a MainThreadCallback listener supplies a creation time for updateTime. Other
        // listeners leave the field at the AdEventTrace default.
        if (listener instanceof MainThreadCallback) {
            trace.updateTime = ((MainThreadCallback) listener).getCreateTime();
        }
        // Type code 5 goes to loadAds here and again to every NativeVideoAdController built in
        // handleExpressResult.
        adManager.loadAds(adSlot, trace, 5, new AdLoaderFactory.LoaderCallback() {
            @Override
            public void onSuccess(AdBatch materials, ReportEvent reportEvent) {
                forwardExpressLoad(AdPreloader.this, materials, context, adSlot, start, listener, reportEvent);
            }

            @Override
            public void onError(int code, String msg, ReportEvent reportEvent) {
                // The caller hears about the error first. The report event then gets the same code
                // and is sent.
                listener.onError(code, msg);
                reportEvent.setErrorCode(code);
                ReportEvent.reportEvent(reportEvent);
            }
        });
    }

    /**
     * 预加载信息流非模版广告
     */
    public void loadNativeAd(Context context, AdSlot2 adSlot, AdLoadListener listener) {
        long start = System.currentTimeMillis();
        AdEventTrace eventTrace = new AdEventTrace();
        if (listener instanceof MainThreadCallback) {
            eventTrace.updateTime = ((MainThreadCallback) listener).getCreateTime();
        }
        // Type code 6 is used here and again for the controllers built in handleNativeResult.
        adManager.loadAds(adSlot, eventTrace, 6, new AdLoaderFactory.LoaderCallback() {
            @Override
            public void onSuccess(AdBatch materials, ReportEvent reportEvent) {
                forwardNativeLoad(AdPreloader.this, materials, context, adSlot, start, listener, reportEvent);
            }

            @Override
            public void onError(int code, String msg, ReportEvent reportEvent) {
                listener.onError(code, msg);
                reportEvent.setErrorCode(code);
                ReportEvent.reportEvent(reportEvent);
            }
        });
    }

    /**
     * 预加载Draw模版广告
     */
    public void loadDrawAd(Context context, AdSlot2 adSlot, DrawAdLoadListener listener) {
        long start = System.currentTimeMillis();
        AdEventTrace trace = new AdEventTrace();
        if (listener instanceof MainThreadCallback) {
            trace.updateTime = ((MainThreadCallback) listener).getCreateTime();
        }
        // Type code 9 is used here and again for the DrawAdController objects built in
        // handleDrawResult.
        adManager.loadAds(adSlot, trace, 9, new AdLoaderFactory.LoaderCallback() {
            @Override
            public void onSuccess(AdBatch materials, ReportEvent reportEvent) {
                forwardDrawLoad(AdPreloader.this, materials, context, adSlot, start, listener, reportEvent);
            }

            @Override
            public void onError(int code, String msg, ReportEvent reportEvent) {
                listener.onError(code, msg);
                reportEvent.setErrorCode(code);
                ReportEvent.reportEvent(reportEvent);
            }
        });
    }

    /**
     * Delivery and preloading are independent. An ad joins the result only if isAvailable(), but
     * the video checks run for every ad, available or not. Example: 3 ads with 2 available gives
     * the listener 2 controllers. With 0 available the listener gets -4, although preloads for
     * those ads may already have started.
     */
    private void handleNativeResult(AdBatch materials, Context context, AdSlot2 adSlot, long start, AdLoadListener listener, ReportEvent reportEvent) {
        if (materials.getAds() == null || materials.getAds().isEmpty()) {
            listener.onError(-3, ErrorMessages.getMessage(-3));
            reportEvent.setErrorCode(-3);
            ReportEvent.reportEvent(reportEvent);
        } else {
            List<AdModel2> ads = materials.getAds();
            ArrayList<AdLoadItem> nativeAds = new ArrayList<>(ads.size());

            for (AdModel2 ad : ads) {
                if (ad.isAvailable()) {
                    nativeAds.add(new NativeVideoAdController(context, ad, 6, adSlot));
                }
                // && binds tighter than ||, so the ad is skipped when it needs a playability check
                // and fails it, or when it has no video URL at all. Example: an ad with a URL
                // whose check fails is skipped; the same ad with no check needed goes on.
                if (AdModel2.needsPlayableCheck(ad) && !PlayabilityChecker.isPlayable(ad) || TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(ad))) {
                    continue;
                }
                // Preloading needs two things: the ad's extra version, as a string, must be
                // allowed, and video preload must be enabled globally.
                int version2 = AdRouteUtils.getExtraVersion(ad);
                if (SdkContext.getSettings().isVideoPreloadAllowed(String.valueOf(version2)) && SdkContext.getSettings().isVideoPreloadEnabled()) {
                    if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) != null) {
                        VideoPlayInfo.getOrCreatePrimaryVideo(ad).setPreloadType(1);
                    }
                    if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) != null) {
                        VideoPlayInfo.getOrCreatePrimaryVideo(ad).setPreloadType(1);
                    }
                    // The request carries the ad model and the slot's ad type (0 when adSlot is
                    // null). It is preloaded with a null listener, so the outcome is not observed
                    // here.
                    VideoPlayback videoPlayback = VideoPlayInfo.buildVideoRequest(4, ad);
                    videoPlayback.put(StringDecodeKt.decode(new byte[]{}, 13), ad);
                    videoPlayback.put(NativeStringDecoder.decode(new byte[]{}, 44), adSlot != null ? Integer.valueOf(adSlot.getAdType()) : 0);
                    VideoPlayController.preload(videoPlayback, (VideoPlayer.PreloadListener) null);
                }
            }

            if (nativeAds.isEmpty()) {
                listener.onError(-4, ErrorMessages.getMessage(-4));
                reportEvent.setErrorCode(-4);
                ReportEvent.reportEvent(reportEvent);
            } else {
                // The timed event is tied to the first ad of the raw list, which may be one that
                // was not available. The elapsed time is measured from start.
                AdEventReporter.reportTimedEvent(ads.get(0), AdRouteUtils.getNetworkTypeName(adSlot.getAdType()), start);
                listener.onAdLoaded(nativeAds);
            }
        }
    }

    /**
     * Works like handleNativeResult but builds controllers with code 5. Before preloading it marks
     * both the primary and the secondary video.
     */
    private void handleExpressResult(AdBatch materials, Context context, AdSlot2 adSlot, long start, AdLoadListener listener, ReportEvent reportEvent) {
        if (materials.getAds() == null || materials.getAds().isEmpty()) {
            listener.onError(-3, ErrorMessages.getMessage(-3));
            reportEvent.setErrorCode(-3);
            ReportEvent.reportEvent(reportEvent);
        } else {
            List<AdModel2> ads = materials.getAds();
            ArrayList<AdLoadItem> templateAds = new ArrayList<>(ads.size());

            for (AdModel2 ad : ads) {
                if (ad.isAvailable()) {
                    templateAds.add(new NativeVideoAdController(context, ad, 5, adSlot));
                }
                if (AdModel2.needsPlayableCheck(ad) && !PlayabilityChecker.isPlayable(ad) || TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(ad))) {
                    continue;
                }
                int version2 = AdRouteUtils.getExtraVersion(ad);
                if (SdkContext.getSettings().isVideoPreloadAllowed(String.valueOf(version2)) && SdkContext.getSettings().isVideoPreloadEnabled()) {
                    if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) != null) {
                        VideoPlayInfo.getOrCreatePrimaryVideo(ad).setPreloadType(1);
                    }
                    if (VideoPlayInfo.getSecondaryVideo(ad) != null) {
                        VideoPlayInfo.getSecondaryVideo(ad).setPreloadType(1);
                    }
                    VideoPlayback videoPlayback = VideoPlayInfo.buildVideoRequest(4, ad);
                    videoPlayback.put(NativeStringDecoder.decode(new byte[]{}, 93), ad);
                    videoPlayback.put(StringDecodeKt.decode(new byte[]{}, 227), adSlot != null ? Integer.valueOf(adSlot.getAdType()) : 0);
                    VideoPlayController.preload(videoPlayback, (VideoPlayer.PreloadListener) null);
                }
            }

            if (templateAds.isEmpty()) {
                listener.onError(-4, ErrorMessages.getMessage(-4));
                reportEvent.setErrorCode(-4);
                ReportEvent.reportEvent(reportEvent);
            } else {
                AdEventReporter.reportTimedEvent(ads.get(0), AdRouteUtils.getNetworkTypeName(adSlot.getAdType()), start);
                listener.onAdLoaded(templateAds);
            }
        }
    }

    /**
     * Differs from the other handlers in three ways: it fills a SplashAdItem list with
     * DrawAdController objects (code 9), it skips the playability check, and only a missing video
     * URL stops a preload.
     */
    private void handleDrawResult(AdBatch materials, Context context, AdSlot2 adSlot, long start, DrawAdLoadListener listener, ReportEvent reportEvent) {
        if (materials.getAds() == null || materials.getAds().isEmpty()) {
            listener.onError(-3, ErrorMessages.getMessage(-3));
            reportEvent.setErrorCode(-3);
            ReportEvent.reportEvent(reportEvent);
        } else {
            List<AdModel2> ads = materials.getAds();
            ArrayList<SplashAdItem> drawAds = new ArrayList<>(ads.size());

            for (AdModel2 ad : ads) {
                if (ad.isAvailable()) {
                    drawAds.add(new DrawAdController(context, ad, 9, adSlot));
                }
                if (TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(ad))) {
                    continue;
                }
                int version2 = AdRouteUtils.getExtraVersion(ad);
                if (SdkContext.getSettings().isVideoPreloadAllowed(String.valueOf(version2)) && SdkContext.getSettings().isVideoPreloadEnabled()) {
                    if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) != null) {
                        VideoPlayInfo.getOrCreatePrimaryVideo(ad).setPreloadType(1);
                    }
                    if (VideoPlayInfo.getSecondaryVideo(ad) != null) {
                        VideoPlayInfo.getSecondaryVideo(ad).setPreloadType(1);
                    }
                    VideoPlayback videoPlayback = VideoPlayInfo.buildVideoRequest(4, ad);
                    videoPlayback.put(StringDecodeKt.decode(new byte[]{}, 53), ad);
                    videoPlayback.put(StringDecodeKt.decode(new byte[]{}, 28), adSlot != null ? Integer.valueOf(adSlot.getAdType()) : 0);
                    VideoPlayController.preload(videoPlayback, (VideoPlayer.PreloadListener) null);
                }
            }

            if (drawAds.isEmpty()) {
                listener.onError(-4, ErrorMessages.getMessage(-4));
                reportEvent.setErrorCode(-4);
                ReportEvent.reportEvent(reportEvent);
            } else {
                AdEventReporter.reportTimedEvent(ads.get(0), AdRouteUtils.getNetworkTypeName(adSlot.getAdType()), start);
                listener.onAdLoaded(drawAds);
            }
        }
    }
}

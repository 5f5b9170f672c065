/*
 * Loads rewarded ads for a slot, caches them, and turns a loaded batch into a show callback.
 * loadAd runs a background fetch through the shared ad loader. handleLoadedAds handles a batch for
 * a caller that has a listener. Both take the first ad, pass it through refreshCachedAd, then
 * check isValid and isDuplicateAd, and pack the remaining ads onto the first with storeTailAds.
 * Failures go through reportFailure with -3 for an empty batch or -4 for an ad that fails the
 * checks. createAdShowCallback builds a RewardAdHolder and a callback whose onAdLoaded reports and
 * then runs handleAdReady, which preloads templates and video before signalling onVideoCached.
 */
package com.bytedance.sdk.openadsdk.core.reward.loader;

import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.model.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdInfo2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.ClickConfig;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.config.PlayableState;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdCountUtil;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.LoadTypeHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.builder.EventBuilder;
import com.bytedance.sdk.openadsdk.core.reward.RewardAdChecker;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.reward.callback.AdShowCallback;
import com.bytedance.sdk.openadsdk.core.reward.callback.CacheConfigs;
import com.bytedance.sdk.openadsdk.core.reward.callback.RewardLoadListener;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.upload.UploadRequest;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayController;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;
import com.bytedance.sdk.openadsdk.playback.PlaybackChecker;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.text.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励广告加载策略实现
 */
public class RewardAdLoader implements AdLoadStrategy {

    /**
     * Source of the listener told about cached, loaded and reward events. Every use checks it for
     * null first, so a null value just silences those notifications.
     */
    public CacheConfigs callback;

    /**
     * Keeps the given configs as they are; nothing is called on them until a load result arrives.
     */
    public RewardAdLoader(CacheConfigs callback) {
        this.callback = callback;
    }

    /**
     * Cache type handed to the loader and parser while isEnabled is true; 8 is used in its place
     * otherwise. As isEnabled is written here, 7 is always chosen.
     */
    private static final int CACHE_TYPE_REWARD = 7;

    @Override
    public void loadAd(final AdSlot2 slot) {
        // When caching is off for this slot, no request is made and nothing is reported.
        if (!SdkContext.getSettings().isCacheEnabled(slot.getCodeId())){
            return;
        }
        // The trace travels with the request into the shared loader, so its fields must be set
        // before loadAd is called.
        AdEventTrace trace = new AdEventTrace();
        trace.attempt = 2;

        // Any positive price floor raises priority even without the slot setting. For example, a
        // floor of 0.5 sets it, while 0 alone leaves the default.
        if (SdkContext.getSettings().isPriorityLoad(slot.getCodeId()) || slot.getPriceFloor() > 0f) {
            trace.priority = 2;
        }

        // Results arrive later in this callback, not before loadAd returns.
        SdkContext.getAdLoader().loadAd(slot, trace, isEnabled()?CACHE_TYPE_REWARD:8, new AdLoaderFactory.LoadCallback() {

            @Override
            public void onError(int errorCode, String errorMessage, ReportEvent requestEvent) {
                // Reports the error without the cache JSON that reportFailure attaches.
                requestEvent.setErrorCode(errorCode);
                requestEvent.setPageName(errorMessage);
                ReportEvent.reportEvent(requestEvent);
            }

            @Override
            public void onSuccess(AdBatch adBatch, ReportEvent requestEvent) {
                // An empty or missing list is reported as -3 and stops here.
                if (adBatch.getAds()==null || adBatch.getAds().isEmpty()){
                    int code  = -3;
                    String message = ErrorCodes.getMessage(code);
                    reportFailure(slot.getCodeId(), code, message, requestEvent);
                    return;
                }
                // Only the first ad is judged; the rest ride along as tail ads on it.
                AdModel ad = (AdModel) adBatch.getAds().get(0);

                // A true result means the cached copy was expired and removed, or the new ad
                // failed to parse. Nothing more is reported for this result.
                if (refreshCachedAd(slot.getCodeId(), ad)) return;

                // The listener is told only for a valid ad that isDuplicateAd does not flag; tail
                // ads are packed first so the cached ad already carries them.
                if (ad.isValid() && !isDuplicateAd(adBatch, slot)) {
                    storeTailAds(adBatch);
                    if (callback != null) {
                        callback.getListener().onAdCached(slot, ad);
                    }
                    // A JSON error is swallowed, so the event is still sent with whatever fields
                    // were put before it.
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put(NativeStringDecoder.decodeString(new byte[]{}, 5),RewardCacheInfo.getCacheType(isEnabled()));
                        extra.put(NativeStringDecoder.decodeString(new byte[]{}, 253),ad.getReportValue());
                        extra.put(StringDecoder.decodeString(new byte[]{}, 167),ad.getReportExtra());
                    } catch (Exception e) {}
                    EventReporter.getInstance().reportAdExtra(ad,NativeStringDecoder.decodeString(new byte[]{}, 141),extra);

                } else {
                    // An invalid or flagged ad is reported as -4.
                    int code  = -4;
                    String message = ErrorCodes.getMessage(code);
                    reportFailure(slot.getCodeId(), code, message, requestEvent);
                }
            }
        });
    }

    /**
     * Drives the choice of cache type 7 over 8, the cache flavour passed to RewardCacheInfo and
     * RewardCacheManager, and the extra template preloading in preloadAdResources.
     */
    public boolean isEnabled() {
        return true;
    }

    // 命中有效缓存时合并新广告的扩展数据；返回 true 表示本次结果不再处理
    private boolean refreshCachedAd(String slotId, AdModel ad) {
        // Same slot gate as loadAd; returning false lets the caller go on with the new ad.
        if (!SdkContext.getSettings().isCacheEnabled(slotId)) return false;

        if (ad == null) return false;
        int cacheType = isEnabled()?7:8;

        // With no valid cached ad for the slot there is nothing to merge.
        AdModel cachedAd = RewardCacheManager.getInstance().findValidInfo(isEnabled(),slotId);
        if (cachedAd == null) return false;

        long maxAge = cachedAd.getCacheDuration();
        // An entry cached at time T with duration D expires once now exceeds T + D. For example,
        // cached at 1,000 with duration 500, it is still live at 1,500 and expired at 1,501.
        // Expiry removes the entry and drops this result too.
        boolean expired = cachedAd.getCacheTime() + maxAge < System.currentTimeMillis();

        if (expired) {
            CacheManager.forType(cacheType)
                    .remove(slotId);
            return true;
        }
        String newId = ad.getId();
        // A different ID makes the new ad go through the parser with the same cache type; any
        // status other than 200 ends processing. A matching ID skips parsing.
        if (!TextUtils.equals(cachedAd.getId(), newId)) {
            boolean result = AdModelParser.parse(ad, isEnabled()?CACHE_TYPE_REWARD:8)==200;
            if (!result) return true;
        }

        // Keys from the new ad's extra JSON overwrite the same keys on the cached ad, and the
        // cached string is rebuilt. For example, cached {"a":1,"b":2} merged with {"b":3} gives
        // {"a":1,"b":3}. Extra text that does not parse is logged, and the merge is skipped.
        String newExtra = ad.getExtra();

        try {
            org.json.JSONObject obj = new JSONObject(newExtra);
            java.util.Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                obj.get(key);
                cachedAd.getExtraJson().put(key, obj.get(key));
            }
            cachedAd.setExtra(cachedAd.getExtraJson().toString());
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // Even after a merge, false is returned so the caller still validates and delivers the new
        // ad.
        return false;
    }

    @Override
    public void reportLoadError(AdSlot2 slot, int errorCode, String errorMessage, ReportEvent requestEvent) {
        // A null slot means nothing is reported, since the slot ID is needed for the report.
        if (slot!=null){
            reportFailure(slot.getCodeId(), errorCode, errorMessage, requestEvent);
        }
    }

    @Override
    public AdShowCallback handleLoadedAds(AdBatch adBatch, ReportEvent requestEvent, AdEventTrace trace, AdSlot2 slot, RewardLoadListener listener) {
        // Empty batch: the listener and the report both get -3, and no callback is returned.
        if (adBatch.getAds()==null || adBatch.getAds().isEmpty()){
            if (listener != null) {
                listener.onError(-3, ErrorCodes.getMessage(-3));
            }
            reportFailure(slot.getCodeId(), -3, ErrorCodes.getMessage(-3), requestEvent);
            return null;
        }
        // With a missing trace or bundle, the flags read as false and the start time as 0.
        Bundle extras = trace == null ? null : trace.extras;
        boolean cacheOnly = extras != null && extras.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 152), false);
        boolean skipped = extras != null && extras.getBoolean(StringDecoder.decodeString(new byte[]{}, 113), false);
        long startTime = 0L;
        if (extras != null) {
            startTime = extras.getLong(NativeStringDecoder.decodeString(new byte[]{}, 164), 0L);
        }
        AdModel ad = (AdModel) adBatch.getAds().get(0);

        // In this case the listener gets neither a callback nor an error.
        if (refreshCachedAd(slot.getCodeId(), ad)) return null;

        if (ad.isValid() && !isDuplicateAd(adBatch, slot)) {
            storeTailAds(adBatch);
            // In cache-only mode the ad follows the same path as a successful loadAd: the listener
            // is told it was cached, an event is reported, and no show callback is made.
            if (cacheOnly) {
                if (callback != null) {
                    callback.getListener().onAdCached(slot, ad);
                }
                JSONObject extra = new JSONObject();
                try {
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 100),RewardCacheInfo.getCacheType(isEnabled()));
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 38),ad.getReportValue());
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 105),ad.getReportExtra());
                } catch (Exception e) {}
                EventReporter.getInstance().reportAdExtra(ad,StringDecoder.decodeString(new byte[]{}, 166),extra);
                return null;
            }
            // Carries the start time and the skipped flag into createAdShowCallback, plus one more
            // boolean set to false.
            Bundle showExtras = new Bundle();
            showExtras.putLong(StringDecoder.decodeString(new byte[]{}, 227), startTime);
            showExtras.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 98), skipped);
            showExtras.putBoolean(StringDecoder.decodeString(new byte[]{}, 80), false);
            return createAdShowCallback(ad, slot, listener, showExtras);
        }
        // Invalid or flagged ad: -4 goes to both the listener and the report.
        if (listener != null) {
            listener.onError(-4, ErrorCodes.getMessage(-4));
        }
        reportFailure(slot.getCodeId(), -4, ErrorCodes.getMessage(-4), requestEvent);
        return null;
    }

    /**
     * Writes the code and message on the event, then attaches cache type, global report info and
     * slot ID. A JSON error leaves the extra partly filled, but the event is still sent.
     */
    private void reportFailure(String slotId, int errorCode, String errorMessage, ReportEvent requestEvent) {
        requestEvent.setErrorCode(errorCode);
        requestEvent.setPageName(errorMessage);

        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decodeString(new byte[]{}, 167), RewardCacheInfo.getCacheType(isEnabled()));
            extra.put(StringDecoder.decodeString(new byte[]{}, 56), GlobalConfig.getInstance().getReportInfo());
            extra.put(NativeStringDecoder.decodeString(new byte[]{}, 226),slotId);
        }catch (Exception e){

        }
        requestEvent.setExtra(extra);
        ReportEvent.reportEvent(requestEvent);
    }

    @Override
    public boolean tryHandleLoadedAd(final AdSlot2 slot, final AdModel ad) {
        // A rejected ad returns false with no report; an accepted one reports one event and
        // returns true. isEnabled is passed as the isAsync flag.
        if (!RewardAdChecker.canCache(slot, ad, isEnabled())) return false;

        requestPlayableInfo(slot, ad, isEnabled());

        return true;
    }

    /**
     * Sends a single event for the ad, with isAsync choosing between two event names. A null ad
     * sends nothing.
     */
    public void requestPlayableInfo(final AdSlot2 slot, AdModel ad, boolean isAsync){
        if (ad == null) {
            return;
        }
        new EventBuilder()
                .setType(ad.getAdType())
                .setEventName(isAsync ? StringDecoder.decodeString(new byte[]{}, 158) : NativeStringDecoder.decodeString(new byte[]{}, 133))
                .setTag(ad.getTag())
                .setSampleKey(NativeStringDecoder.decodeString(new byte[]{}, 10))
                .report(new JsonCallback() {
                    @Override
                    public void fillParams(JSONObject jsonObject) throws JSONException {
                        JSONObject object = new JSONObject();
                        // Load type 1 or 3 is written with its own value under its own key, and
                        // any other type writes -1. When shouldRelease is null, no load-type entry
                        // is added.
                        if (slot.shouldRelease() != null) {
                            int type = LoadTypeHelper.toLoadType(slot.shouldRelease());
                            switch (type) {
                                case 1:
                                    object.put(StringDecoder.decodeString(new byte[]{}, 125),1);
                                    break;
                                case 3:
                                    object.put(StringDecoder.decodeString(new byte[]{}, 86),3);
                                    break;
                                default:
                                    object.put(NativeStringDecoder.decodeString(new byte[]{}, 100),-1);
                                    break;
                            }
                        }
                        // A fixed value of 2 is always added, and the whole object is nested in
                        // the outer JSON as a string.
                        object.put(StringDecoder.decodeString(new byte[]{}, 233),2);
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, 164),object.toString());
                    }
                });

    }

    @Override
    public AdShowCallback createAdShowCallback(
            final AdModel ad,
            final AdSlot2 slot,
            final RewardLoadListener listener,
            Bundle extras
    ) {
        // A fresh holder is made on each call. extras must not be null, because it is read
        // directly.
        final RewardAdHolder rewardAd =
                new RewardAdHolder(SdkContext.getContext(), ad, slot);
        final boolean rewarded = extras.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 76), false);
        final boolean skipped = extras.getBoolean(StringDecoder.decodeString(new byte[]{}, 246), false);
        // A missing start time reads as 0, which later skips the timed event in onVideoCached.
        final long startTime = extras.getLong(StringDecoder.decodeString(new byte[]{}, 107));

        rewardAd.setRewarded(rewarded);
        // Source is 101 for a rewarded holder and 102 otherwise.
        rewardAd.setSource(rewarded ? 101 : 102);
        //广告结束时间
        if (ad.getExpireTime() <= 0){
            rewardAd.setExpireTime(System.currentTimeMillis() + 10500000L);
        }else {
            rewardAd.setExpireTime(ad.getExpireTime() * 1000L);
        }

        // The holder is prepared up front only when rewarded and none of the three ad checks
        // apply.
        if (!AdMetricsHelper.canReport(ad) && !AdCountUtil.isCountLimited(ad) && !ClickConfig.hasTarget(ad)){
            if (rewarded){
                rewardAd.prepare();
            }
        }

        return new AdShowCallback() {

            // The flag lets notifyRewardState notify at most once per callback, even if it is
            // called from several threads.
            private final AtomicBoolean claimed = new AtomicBoolean(false);

            @Override
            public void notifyRewardState() {
                if (claimed.compareAndSet(false, true)) {
                    // The claim is used up even when callback is null, so a later call never
                    // notifies.
                    if (rewarded && callback != null){
                        callback.getListener().onRewarded(slot, ad);
                    } else if (callback != null) {
                        callback.getListener().onNotRewarded(slot, ad);
                    }
                }
            }

            @Override
            public void onVideoCached() {
                // The timed event needs a known start time, so 0 skips it. The load state is set
                // before the listener sees the holder.
                if (startTime != 0) {
                    AdEventReporter.reportTimedEvent(ad, AdRouteUtils.getNetworkTypeCode(slot.getNetworkType()), startTime);
                }
                rewardAd.setLoadState(1);
                if (listener != null) {
                    listener.onVideoCached(rewardAd);
                }
            }

            @Override
            public void onAdLoaded() {
                // Both listeners hear about the load before the extra event is reported.
                if (callback != null){
                    callback.getListener().onAdLoaded(slot, ad, rewardAd,rewarded);
                }
                if (listener != null) {
                    listener.onAdLoaded(rewardAd);
                }

                JSONObject extraInfo = new JSONObject();
                try {
                    extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 113),skipped);
                    extraInfo.put(StringDecoder.decodeString(new byte[]{}, 96),rewarded);
                    extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 170),!TextUtils.isEmpty(slot.getUserData()));
                    extraInfo.put(StringDecoder.decodeString(new byte[]{}, 179),RewardCacheInfo.getCacheType(isEnabled()));
                    extraInfo.put(StringDecoder.decodeString(new byte[]{}, 38),ad.getReportValue());
                    extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 121),ad.getReportExtra());
                    // Elapsed time since the start; with a start time of 0 it equals the current
                    // epoch milliseconds.
                    extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 114),System.currentTimeMillis() - startTime);
                } catch (JSONException ignored) {

                }
                EventReporter.getInstance().reportAdExtra(ad,StringDecoder.decodeString(new byte[]{}, 115),extraInfo);
                // Passing this callback lets the preload steps signal onVideoCached on the same
                // instance.
                handleAdReady(this, ad, slot);
            }
        };
    }

    /**
     * Resources are preloaded first. When metrics can be reported, tracking is sent and readiness
     * is signalled at once without a video preload.
     */
    public void handleAdReady(AdShowCallback listener, AdModel ad, AdSlot2 slot){
        preloadAdResources(ad, slot);
        if (AdMetricsHelper.canReport(ad)){
            AdMetricsHelper.sendTrackingRequests(ad);
            listener.onVideoCached();
            return;
        }
        // For a count-limited ad, readiness is signalled here without waiting. A video preload,
        // run only when supported and playable, may signal it again.
        if (AdCountUtil.isCountLimited(ad)){
            if (AdConfig3.isSupported(ad) && PlaybackChecker.canPlay(ad)){
                preloadVideo(slot, ad, listener);
            }
            listener.onVideoCached();
        } else {
            // Otherwise readiness depends only on the preload results.
            preloadVideo(slot, ad, listener);
        }
    }

    /**
     * Uploads the ad's extra item, then preloads its express template when it is a template ad
     * whose template is not yet ready.
     */
    public void preloadAdResources(AdModel mAd, AdSlot2 mOriginalSlot) {
        String slotId = mOriginalSlot.getCodeId();
        uploadAdInfo(slotId, mAd);

        // 预加载模板
        if (NativePageChecker.isTemplateAd(mAd) && !NativePageChecker.isTemplateReady(mAd)) {
            AdInfo2 adInfo = AdExpressConfig.getAdInfo(mAd);
            if (adInfo != null) {
                NativePageChecker.preloadTemplate(adInfo.getValue(), adInfo.getName(), (NativeExpressCallback) null);
            }
        }
        // Only with isEnabled are the templates listed by AdSettings and ExtraConfig preloaded,
        // one call per entry, with no callback.
        if (isEnabled()){
            List<AdExtraData> dataList = AdSettings.getTemplates(mAd);
            for (AdExtraData data : dataList) {
                TemplateInfo template = new TemplateInfo();
                template.setName(data.getName());
                template.setValue(data.getValue());
                template.setKey(data.getName());
                NativePageChecker.preloadTemplate(data.getValue(), data.getName(), (NativeExpressCallback) null);
            }
            List<AdExtraData> dataExtraList = ExtraConfig.getTemplates(mAd);
            for (AdExtraData data : dataExtraList) {
                TemplateInfo template = new TemplateInfo();
                template.setName(data.getName());
                template.setValue(data.getValue());
                template.setKey(data.getName());
                NativePageChecker.preloadTemplate(data.getValue(), data.getName(), (NativeExpressCallback) null);
            }
        }
    }

    private void preloadVideo(AdSlot2 slot, final AdModel ad, final AdShowCallback listener) {

        // Without a primary video, nothing is preloaded and onVideoCached is not called from here.
        if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) == null) {
            return;
        }
        // The ad and the slot are attached to the request so they travel with the preload.
        VideoPlayback videoPlay = VideoPlayInfo.buildVideoRequest(1, ad);
        videoPlay.setExtra(NativeStringDecoder.decodeString(new byte[]{}, 25), ad);
        videoPlay.setExtra(NativeStringDecoder.decodeString(new byte[]{}, 158), slot);

        VideoPlayController.preload(videoPlay, new VideoPreloadListener() {
            @Override
            public void onCacheSuccess(VideoPlayback videoPlay, int loadType) {
                LogUtils.log(
                        NativeStringDecoder.decodeString(new byte[]{}, 130),
                        NativeStringDecoder.decodeString(new byte[]{}, 243));
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onCacheFailed(VideoPlayback videoPlay, int errorCode, String msg) {
                LogUtils.log(
                        StringDecoder.decodeString(new byte[]{}, 130),
                        NativeStringDecoder.decodeString(new byte[]{}, 208));
                // After a failed preload, an ad that is not playable logs and stops without
                // signalling. A playable one is still signalled as cached.
                if (!VideoPlayInfo.isPlayable(ad)) {
                    LogUtils.log(
                            StringDecoder.decodeString(new byte[]{}, 89),
                            StringDecoder.decodeString(new byte[]{}, 232));
                    return;
                }
                if (listener != null) {
                    listener.onVideoCached();
                }
            }
        });

    }

    // 附带广告位与广告信息提交广告的扩展项
    private void uploadAdInfo(String key, AdModel mAd) {
        // Any Throwable is swallowed so preloading goes on. A missing extra item or an empty URL
        // uploads nothing.
        try {

            AdExtraItem extraItem = mAd.getExtraItem();
            if (extraItem != null) {
                String url = extraItem.getUrl();
                if (TextUtils.isEmpty(url)) return;

                UploadRequest request = new UploadRequest(true);
                request.setSlotId(key);
                // Source 8 and the package from AdRouteUtils are sent with the slot ID, ad type
                // and tag.
                request.setSource(8);
                request.setAdType(mAd.getAdType());
                request.setTag(mAd.getTag());
                request.setPackageName(AdRouteUtils.getExtraPackage(mAd));

                ImageLoader.from(extraItem).load(request);

            }
        } catch (Throwable e) {
        }
    }

    // 将除首条外的广告序列化后挂到首条广告上
    private void storeTailAds(AdBatch adBatch) {
        // With one ad or none there are no tails to pack.
        if (adBatch.getAds().size() <= 1){
            return;
        }
        // For a batch of 3, the ads at index 1 and 2 are serialized into a JSON array string
        // stored on ad 0. Each tail has its playable state enabled before serialization.
        List<AdModel> subList = adBatch.getAds().subList(1, adBatch.getAds().size());
        JSONArray ads = new JSONArray();
        for (AdModel ad : subList) {
            PlayableState declarativeControl = ad.getPlayableState();
            if (declarativeControl != null){
                declarativeControl.setEnabled(true);
            }
            ads.put(ad.toJson());
        }
        if (ads.length() > 0){
            ((AdModel) adBatch.getAds().get(0)).setTailAds(ads.toString());
        }
    }

    /**
     * Flags the batch only when VideoConfig.shouldShow holds for the first ad and its source type
     * is non-zero. A null batch or list gives false. An empty list needs the emptiness check that
     * callers make first, since get(0) needs one ad.
     */
    public boolean isDuplicateAd(AdBatch adBatch, AdSlot2 adSlot) {
        if (adBatch != null) {
            List<AdModel> ads = adBatch.getAds();
            if (ads != null) {
                AdModel ad = ads.get(0);
                return VideoConfig.shouldShow(isEnabled(), ad, false) && VideoConfig.getSourceType(ad) != 0;
            }
        }
        return false;
    }

}

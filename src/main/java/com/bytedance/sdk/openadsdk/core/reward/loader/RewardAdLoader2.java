/*
 * Builds the show callback for one rewarded ad load. It creates a preload task from the ad and
 * slot, reads a verified flag and a start timestamp from the bundle, and sets the task's source
 * and expiry. The returned callback forwards start, failure and load events to the inherited
 * callback's load listener and to the preload listener. On load it also reports an event with
 * timing and ad details, then hands over to handleAdReady. isDuplicateAd judges a batch by its
 * first ad alone.
 */
package com.bytedance.sdk.openadsdk.core.reward.loader;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.request.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardPreloadTask;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.VideoCachePriority;
import com.bytedance.sdk.openadsdk.core.device2.AdCountUtil;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ClickConfig;
import com.bytedance.sdk.openadsdk.core.config.PlayableState;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.reward.base.AdShowCallback;
import com.bytedance.sdk.openadsdk.core.reward.base.CacheConfigs;
import com.bytedance.sdk.openadsdk.core.reward.base.PreloadListener;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdLoader2 extends RewardAdLoader {
    
    public RewardAdLoader2(CacheConfigs callback) {
        super(callback);
    }

    @Override
    public AdShowCallback createAdShowCallback(final AdModel2 ad, final AdSlot2 slot, final PreloadListener listener, Bundle bundle) {
        final RewardPreloadTask task = new RewardPreloadTask(SdkContext.getContext(), ad, slot);
        // Missing keys give false and 0, so an unflagged load is treated as unverified and its
        // timings are measured from 0.
        final boolean verified = bundle.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 94), false);
        final long startTime = bundle.getLong(StringDecodeKt.decodeString(new byte[]{}, 157));

        // Source 101 marks a verified load and 102 an unverified one.
        task.setVerified(verified);
        task.setSource(verified ? 101 : 102);

        // 计算过期时间
        if (ad.getExpireTime() <= 0) {
            // An ad with no expire time lives 10,500,000 ms (175 minutes) from now.
            task.setExpireTime(System.currentTimeMillis() + 10500000L);
        } else {
            // Otherwise the ad's value is read as seconds and converted to milliseconds, so 1,000
            // becomes 1,000,000.
            task.setExpireTime(ad.getExpireTime() * 1000);
        }

        // Only verified ads that fail all three checks start preloading here; unverified ads never
        // preload at this point.
        if (!AdMetricsHelper.canReport(ad) && !AdCountUtil.isCountLimited(ad) && !ClickConfig.hasTarget(ad) && verified) {
            task.preload();
        }
        return new AdShowCallback() {
            @Override
            public void onStart() {
                if (verified) {
                    if (callback != null) {
                        callback.getLoadListener().notifyVerified(slot, ad);
                    }
                } else {
                    if (callback != null) {
                        callback.getLoadListener().notifyUnverified(slot, ad);
                    }
                }
            }
            
            @Override
            public void onFailed() {
                AdEventReporter.reportTimedEvent(ad, AdRouteUtils.getNetworkTypeName(slot.getNetworkType()), startTime);
                // State 1 is set before the listener is told, so onPreloadFailed receives the task
                // already marked failed.
                task.setState(1);
                if (listener != null) {
                    listener.onPreloadFailed(task);
                }
            }
            
            @Override
            public void onLoaded() {
                // The load listener is told first, then the preload listener; after that the event
                // is reported and handleAdReady runs.
                if (callback != null) {
                    callback.getLoadListener().notifyLoaded(slot, ad, task, verified);
                }
                if (listener != null) {
                    listener.onPreloaded(task);
                }
                // 上报AdEvent
                JSONObject extra = new JSONObject();
                // A JSONException stops filling at the key that failed, and the event is still
                // reported with whatever fields were added before it.
                try {
                    extra.put(StringDecodeKt.decodeString(new byte[]{}, 176), verified);
                    extra.put(StringDecodeKt.decodeString(new byte[]{}, 75), !TextUtils.isEmpty(slot.getExtraInfo()));
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 32), VideoCachePriority.getPriority(isEnabled()));
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 123), ad.getRenderType());
                    extra.put(StringDecodeKt.decodeString(new byte[]{}, 162), ad.getImageMode());
                    // This is the time elapsed since the bundle's start timestamp; with the
                    // default of 0 it equals the current epoch time in milliseconds.
                    extra.put(StringDecodeKt.decodeString(new byte[]{}, 87), System.currentTimeMillis() - startTime);
                } catch (JSONException e) {
                    // No op
                }
                EventReporter.getInstance().reportAdExtra(ad, StringDecodeKt.decodeString(new byte[]{}, 66), extra);
                handleAdReady(this, ad, slot);
            }
        };
    }

    /**
     * Always false for this loader, which also fixes the cache priority reported on load and the
     * flag passed to VideoConfig.shouldShow.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Only the first ad of the batch is read, so the list must hold at least one entry; a null
     * batch or a null list counts as not duplicate.
     */
    @Override
    public boolean isDuplicateAd(AdBatch adBatchList, AdSlot2 slot2) {
        if (adBatchList != null) {
            List<AdModel2> ads = adBatchList.getAds();
            if (ads != null) {
                AdModel2 lastAd = ads.get(0);
                // A playable ad with an OK status is a duplicate unless its playable mode is 1,
                // and that answer is final, so the video check is skipped.
                if (PlayableState.isStatusOk(lastAd)) {
                    return lastAd.getPlayableInfo().getMode() != 1;
                }
                // Otherwise, a video that should show and has a source type other than 0 counts as
                // a duplicate.
                if (VideoConfig.shouldShow(isEnabled(), lastAd, false) && VideoConfig.getSourceType(lastAd) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}

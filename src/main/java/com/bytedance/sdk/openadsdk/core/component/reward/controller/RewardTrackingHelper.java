/*
 * Reports reward-video playback and interaction events for one activity. A single bindAd call
 * fixes the ad model, slot id and container view that every later report uses; before it, the
 * model is null. Playback, bundle-state and coded events build a JSON payload with ad info up
 * front. AdEventReporter later invokes a JsonCallback that adds ad stats and nests that payload
 * under a decoded key. View clicks go through handleViewClick, which maps view ids to tagged
 * events, some with playback progress, and then attempts a separate show report carrying screen
 * and layout metrics.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportEvent;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.stats.AdStatsHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频播放跟踪与事件上报辅助类
 */
public class RewardTrackingHelper {

    private AdModel2 adModel;
    private String adSlotId;
    private View targetView;
    /**
     * Set by the first bindAd call and never cleared, so binding happens once for the helper's
     * lifetime.
     */
    private boolean initialized = false;

    /**
     * Source of the video controller, ad info provider, extra-data switch and report source; fixed
     * at construction.
     */
    private final TTBaseVideoActivity activity;

    public RewardTrackingHelper(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * 判断当前广告数据是否无效
     */
    private boolean isAdInvalid() {
        if (adModel == null) {
            return true;
        }
        // A bound model counts as valid only when AdConfig2.getMaxDuration returns exactly 1. Any
        // other value, such as 0 or 2, marks it invalid and suppresses the click show report.
        return AdConfig2.getMaxDuration(adModel) != 1;
    }

    /**
     * 绑定广告对象（只能填充一次）
     */
    public void bindAd(AdModel2 model, String slotId, View container) {
        // Later calls return here, so a second model, slot id or container passed in is ignored
        // rather than replacing the first.
        if (initialized) return;
        initialized = true;

        this.adModel = model;
        this.adSlotId = slotId;
        this.targetView = container;
    }

    public void reportPlayStart() {
        JSONObject json = new JSONObject();
        // Ad info is copied in now, while ad stats are added only when the reporter runs the
        // callback below, so both end up in the same object.
        appendAdInfo(json);
        AdEventReporter.sendEventWithCallback(adModel, adSlotId, StringDecodeKt.decodeString(new byte[]{}, 252), new JsonCallback() {
            @Override
            public void populate(JSONObject object) throws JSONException {
                // The callback closes over json, so it mutates the object built above and then
                // nests it under the decoded key.
                AdStatsHelper.appendAdStats(json, adModel);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 25), json);
            }
        });
    }

    /**
     * Same flow as reportPlayStart, with its own event tag and nesting key.
     */
    public void reportPlayPause() {
        JSONObject json = new JSONObject();
        appendAdInfo(json);
        AdEventReporter.sendEventWithCallback(adModel, adSlotId, NativeStringDecoder.decodeString(new byte[]{}, 181), new JsonCallback() {
            @Override
            public void populate(JSONObject object) throws JSONException {
                AdStatsHelper.appendAdStats(json, adModel);
                object.put(StringDecodeKt.decodeString(new byte[]{}, 187), json);
            }
        });
    }

    /**
     * Same flow as reportPlayStart, with its own event tag and nesting key.
     */
    public void reportPlayComplete() {
        JSONObject json = new JSONObject();
        appendAdInfo(json);
        AdEventReporter.sendEventWithCallback(adModel, adSlotId, NativeStringDecoder.decodeString(new byte[]{}, 227), new JsonCallback() {
            @Override
            public void populate(JSONObject object) throws JSONException {
                AdStatsHelper.appendAdStats(json, adModel);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 114), json);
            }
        });
    }

    /**
     * 构造视频进度 JSON
     */
    @DungeonFlag
    public JSONObject buildVideoProgressJson() {
        // Stays null if the controller lookup or either read throws, since every Throwable is
        // swallowed; callers then pass that null on as absent extras.
        JSONObject obj = null;
        try {
            long progress = activity.getVideoController().getPlayProgress();
            int duration = activity.getVideoController().getPlayDuration();
            obj = new JSONObject();
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 186), progress);
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 28), duration);
        } catch (Throwable ignored) {
        }
        return obj;
    }

    /**
     * 按视图 id 上报对应事件，部分事件附带进度
     */
    @DungeonFlag
    private void dispatchClickEvent(View view, RewardEvent rewardEvent) {
        if (view == null) {
            return;
        }
        // The first four branches send their tag with no extras; the later groups attach the
        // progress JSON from buildVideoProgressJson.
        if (view.getId() == 2114387615) {
            sendEventWithExtras(NativeStringDecoder.decodeString(new byte[]{}, 206), null);
        } else if (view.getId() == 2114387636) {
            sendEventWithExtras(NativeStringDecoder.decodeString(new byte[]{}, 238), null);
        } else if (view.getId() == 2114387881) {
            sendEventWithExtras(NativeStringDecoder.decodeString(new byte[]{}, 255), null);
        } else if (view.getId() == 2114387799) {
            sendEventWithExtras(NativeStringDecoder.decodeString(new byte[]{}, 190), null);
        } else if (view.getId() == 2114387655 || view.getId() == 2114387931 || view.getId() == 2114387964) {
            sendEventWithExtras(StringDecodeKt.decodeString(new byte[]{}, 181), buildVideoProgressJson());
        } else if (view.getId() == 2114387648) {
            sendEventWithExtras(StringDecodeKt.decodeString(new byte[]{}, 149), buildVideoProgressJson());
        } else if (view.getId() == 2114387870) {
            sendEventWithExtras(NativeStringDecoder.decodeString(new byte[]{}, 57), buildVideoProgressJson());
        }
        // Runs after every branch, including an unmatched id, so the show report is attempted for
        // each non-null view; id 2114387836 reaches only that report.
        reportClickEvent(view, rewardEvent);
    }

    /**
     * 上报事件，未开启时不携带额外数据
     *
     * @param extraData 额外数据
     */
    public void sendEventWithExtras(String tag, JSONObject extraData) {
        // When the activity disables extra data, any caller-supplied JSON, such as the progress
        // object, is dropped and the event goes out with null extras.
        if (!activity.isExtraDataEnabled()) {
            extraData = null;
        }
        AdEventReporter.sendEventJson(adModel, adSlotId, tag, extraData);
    }


    /**
     * 追加广告信息到 JSON
     */
    public JSONObject appendAdInfo(JSONObject jsonObject) {
        // Returns the same object it was given, mutated, so callers can use it inline; with no
        // provider it comes back unchanged.
        if (jsonObject == null) {
            return null;
        }
        try {
            if (activity.getAdInfoProvider() != null) {
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 48), activity.getAdInfoProvider().getAdInfo());
                activity.getAdInfoProvider().appendToJson(jsonObject);
            }
        } catch (Exception e) {
            // A provider failure is logged and the partly filled object is still returned.
            LogUtils.logException(e);
        }
        return jsonObject;
    }


    /**
     * 填充广告信息到 Map
     */
    public void appendAdInfoToMap(Map<String, Object> eventMap) {
        // Unlike appendAdInfo there is no exception handling here, so a provider failure
        // propagates to the caller.
        if (eventMap == null) {
            return;
        }
        if (activity.getAdInfoProvider() != null) {
            eventMap.put(NativeStringDecoder.decodeString(new byte[]{}, 212), activity.getAdInfoProvider().getAdInfo());
            activity.getAdInfoProvider().appendToMap(eventMap);
        }
    }

    /**
     * 根据 Bundle 中的状态上报事件
     */
    public void reportBundleState(Bundle bundle) {
        // Absent keys fall back to Bundle defaults: 0 for the ints, false for the booleans and
        // null for the string.
        int duration = bundle.getInt(NativeStringDecoder.decodeString(new byte[]{}, 115));
        boolean changed = bundle.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 30));
        int currentValue = bundle.getInt(StringDecodeKt.decodeString(new byte[]{}, 16));
        String webUrl = bundle.getString(NativeStringDecoder.decodeString(new byte[]{}, 163));
        boolean webEnable = bundle.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 224));
        // The changed flag picks one of two event tags and is also recorded inside the payload.
        String tag = changed ? StringDecodeKt.decodeString(new byte[]{}, 129) : NativeStringDecoder.decodeString(new byte[]{}, 141);
        JSONObject json = new JSONObject();

        JSONObject ext = new JSONObject();
        try {
            ext.put(NativeStringDecoder.decodeString(new byte[]{}, 17), changed);
            ext.put(NativeStringDecoder.decodeString(new byte[]{}, 151), webEnable);
            ext.put(StringDecodeKt.decodeString(new byte[]{}, 211), duration);
            ext.put(NativeStringDecoder.decodeString(new byte[]{}, 42), currentValue);
            ext.put(StringDecodeKt.decodeString(new byte[]{}, 116), webUrl);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 218), ext);
        } catch (Exception e) {
            // A JSON failure is only logged; the event is still sent with whatever was put before
            // it.
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 1), e.getMessage());
        }

        AdEventReporter.sendEventWithCallback(adModel, adSlotId, tag, new JsonCallback() {
            @Override
            public void populate(JSONObject object) throws JSONException {
                AdStatsHelper.appendAdStats(json, adModel);
                // Ad info is added only here, at callback time, after the stats have been
                // appended.
                object.put(StringDecodeKt.decodeString(new byte[]{}, 189), appendAdInfo(json));
            }
        });
    }

    /**
     * 上报带 code 的事件
     */
    public void reportEventWithCode(String tag, int code, String errorType) {
        JSONObject eventJson = new JSONObject();
        // Ad info goes in now and again inside the callback, so the provider's values are written
        // a second time when the event is sent.
        appendAdInfo(eventJson);

        try {
            eventJson.put(NativeStringDecoder.decodeString(new byte[]{}, 45), code);
            eventJson.put(NativeStringDecoder.decodeString(new byte[]{}, 59), errorType);
        } catch (JSONException e) {
            // A failed put is logged and the event is still sent without the code fields.
            LogUtils.logException(e);
        }

        AdEventReporter.sendEventWithCallback(adModel, adSlotId, tag, new JsonCallback() {
            @Override
            public void populate(JSONObject object) throws JSONException {
                AdStatsHelper.appendAdStats(eventJson, adModel);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 246), appendAdInfo(eventJson));
            }
        });
    }

    /**
     * 奖励事件上报
     */
    public void reportRewardEvent(boolean isSuccess, int type, long amount) {
        // The sample key depends only on isSuccess and the event name is the slot id. Ad info is
        // read eagerly into a fresh object and handed to ExtraDataCallback, with type landing in
        // its count field and amount in durationMs.
        new ReportEvent.Builder()
                .setType(adModel.getReportType())
                .setEventName(adSlotId)
                .setSampleKey(isSuccess ? StringDecodeKt.decodeString(new byte[]{}, 183) : NativeStringDecoder.decodeString(new byte[]{}, 17))
                .setTag(adModel.getReportTag())
                .report(new ExtraDataCallback(type, amount, appendAdInfo(new JSONObject())));
    }

    public void handleViewClick(View view, RewardEvent rewardEvent) {
        // An Exception from the id dispatch or the show report is logged here instead of reaching
        // the caller.
        try {
            dispatchClickEvent(view, rewardEvent);
        } catch (Exception e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 117), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 186)).append(e.getMessage()).toString());
        }
    }

    private void reportClickEvent(View view, RewardEvent rewardEvent) {
        // Returns before any work when the ad is unbound or its max duration is not 1.
        if (isAdInvalid() || adModel == null) return;

        if (view == null) {
            return;
        }
        // Only these ten ids produce a show report; any other id is ignored here.
        if (view.getId() == 2114387615 || view.getId() == 2114387636
                || view.getId() == 2114387881 || view.getId() == 2114387799
                || view.getId() == 2114387655 || view.getId() == 2114387931
                || view.getId() == 2114387964 || view.getId() == 2114387836
                || view.getId() == 2114387648 || view.getId() == 2114387870) {
            // Density values come from the SDK context, not the activity, and feed the config's
            // duration, size-percent and angle fields.
            int videoApp = ScreenUtils2.getDensityDpi(SdkContext.getContext());
            float videoApp2 = ScreenUtils2.getCachedDensity(SdkContext.getContext());
            float videoApp3 = ScreenUtils2.getScaledDensity(SdkContext.getContext());
            // Video and image sizes are measured on the bound container, while the end-card and
            // card size calls receive a null view.
            AdConfig config = new AdConfig.Builder()
                    .setWidthScale(rewardEvent.getWidthScale())
                    .setLayoutType(rewardEvent.getLayoutType())
                    .setSourceType(rewardEvent.getSourceType())
                    .setDownloadType(rewardEvent.getDownloadType())
                    .setDurationMs(System.currentTimeMillis())
                    .setTimeStamp(0L)
                    .setVideoSize(ScreenUtils2.getVisibleLocationOnScreen(targetView))
                    .setEndCardSize(ScreenUtils2.getVisibleLocationOnScreen((View) null))
                    .setImageSize(ScreenUtils2.getViewSize(targetView))
                    .setCardSize(ScreenUtils2.getViewSize((View) null))
                    .setDownloadType(rewardEvent.getEndDownloadType())
                    .setSourceType(rewardEvent.getEndSourceType())
                    .setLayoutType(rewardEvent.getEndLayoutType())
                    .setHasWatermark(rewardEvent.getWatermark())
                    .setAdSlotType(GlobalConfig.getInstance().isEnabled() ? 1 : 2)
                    .setDuration(videoApp)
                    .setSizePercent(videoApp2)
                    .setAngle(videoApp3)
                    .build();
            // Reports with the bound model and slot id plus the activity's report source, under a
            // decoded show tag.
            AdEventReporter.reportAdShow(NativeStringDecoder.decodeString(new byte[]{}, 224), adModel, config, adSlotId, true, activity.getReportSource(), -1, false);
        }
    }

    /**
     * Adds a count and a duration to an optional extras object and stores the result as a JSON
     * string, not a nested object, under a decoded key.
     */
    public static class ExtraDataCallback implements JsonCallback {
        private final int count;
        private final long durationMs;
        private final JSONObject extras;

        public ExtraDataCallback(int count, long durationMs, JSONObject extras) {
            this.count = count;
            this.durationMs = durationMs;
            this.extras = extras;
        }

        @Override
        public void populate(JSONObject object) throws JSONException {
            // A non-null extras object is mutated in place, so populating twice writes the same
            // two keys again over the same object.
            JSONObject merged = (extras != null) ? extras : new JSONObject();
            merged.put(NativeStringDecoder.decodeString(new byte[]{}, 142), count);
            merged.put(NativeStringDecoder.decodeString(new byte[]{}, 73), durationMs);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 26), merged.toString());
        }
    }
}

/*
 * Builds one JSON analytics event from values gathered by Builder and hands it to a report
 * callback. Builder.report first checks SdkConfigFlags with the sample key, then constructs the
 * event, passes its json object to a callback and records the event through SdkInitHelper. The
 * JSON is filled lazily by getJson in three steps: fillJson copies the fields and extras, the
 * listener populates, then fillReportInfo adds sequence, session, status and device data as a
 * nested string. toReportJson builds on getJson, merging an extra value, live info and a mark flag
 * into another nested string. A static counter shared by all instances gives each event its
 * sequence number.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.model.base.LogEvent;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.stats.SdkConfigFlags;
import com.bytedance.sdk.openadsdk.core.stats.SdkInitHelper;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.status.StatusProvider;
import com.bytedance.sdk.openadsdk.ext.callback.DefaultReportCallback;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.ext.callback.ReportCallback;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报事件封装类，通过 Builder 构建并上报。
 *
 * 特性：
 * - 只创建一次JSON对象
 * - 支持Builder模式链式调用
 */
public class ReportEvent implements LogEvent {

    /**
     * Builder's category when non-empty, otherwise a random UUID string, so the id is never empty.
     */
    public final String id;

    /**
     * Holds the builder's sampleKey; fillJson writes it, and getType, isFiltered and
     * ReportUtils.countCall read it.
     */
    private String type;

    /**
     * Holds the builder's eventName, copied into the JSON by fillJson.
     */
    private String appId;

    private String tag;

    private String value;

    /**
     * Holds the builder's type; fillJson writes it as a long.
     */
    private String duration;
    /**
     * Builder's appId, or a decoded default string when that is empty.
     */
    private String version;
    /**
     * 其他参数
     */
    private JSONObject extras = new JSONObject();
    /**
     * Created empty in the constructor and filled in place by getJson; the reference never
     * changes, so anyone holding it sees later fills.
     */
    public final JSONObject json;
    private JsonCallback listener;
    private long createTime;
    /**
     * Set only after a fill finishes without throwing, so getJson fills at most once after
     * success.
     */
    private AtomicBoolean built = new AtomicBoolean(false);
    /**
     * 事件序列号生成器（原子操作保证线程安全）
     */
    private static final AtomicLong counter = new AtomicLong(0);
    /**
     * Starts at 1 for the first event, since the counter starts at 0 and is incremented before
     * reading; 0 means no number was assigned.
     */
    private long sequence;

    /**
     * Copies builder values into fields under different names (eventName into appId, sampleKey
     * into type, appId into version, type into duration, version into value); no JSON is written
     * here.
     */
    public ReportEvent(Builder builder) {
        id = TextUtils.isEmpty(builder.category) ? UUID.randomUUID().toString() : builder.category;
        listener = builder.listener;
        tag = builder.tag;
        appId = builder.eventName;
        type = builder.sampleKey;
        version = TextUtils.isEmpty(builder.appId) ? NativeStringDecoder.decodeString(new byte[]{}, 164) : builder.appId;
        duration = builder.type;
        value = builder.version;
        // A null builder json is replaced by a new object, so extras is never null and builder and
        // event then share one extras object.
        extras = builder.json = builder.json != null ? builder.json : new JSONObject();
        createTime = System.currentTimeMillis();
        json = new JSONObject();
        // 初始化事件序列号
        try {
            // If this throws, sequence stays 0 and fillReportInfo then adds nothing.
            assignSequence();
        } catch (Exception e) {
            LogUtils.printError(e);
        }
    }

    /**
     * Fixed fields go first and extras last, so an extras key matching a fixed key overwrites it;
     * putOpt skips null values.
     */
    private void fillJson() throws JSONException {
        json.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 125), appId);
        json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 228), type);
        json.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 48), version);
        if (!TextUtils.isEmpty(duration)) {
            try {
                // Example: "1500" is written as 1500L; "abc" fails to parse and the catch branch
                // writes 0L.
                json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 30), Long.parseLong(duration));
            } catch (NumberFormatException e) {
                json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 24), 0L);
            }
        }
        if (!TextUtils.isEmpty(value)) {
            json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 65), value);
        }
        if (!TextUtils.isEmpty(tag)) {
            json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 53), tag);
        }
        // The entry is added only when type differs from one decoded constant.
        if (!TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 185))) {
            json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 159), NativeStringDecoder.decodeString(new byte[]{}, 65));
        }
        // App state and the global report extra are read when the JSON is filled, not when the
        // event is built.
        json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 110), AppStateUtils.getAppState(SdkContext.getContext()));
        json.putOpt(StringDecodeKt.decodeString(new byte[]{}, 218), GlobalConfig.getInstance().getReportExtra());

        for (Iterator<String> iterator = extras.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            Object obj = extras.opt(key);
            json.putOpt(key, obj);
        }

    }

    /**
     * 分配事件序列号
     */
    private void assignSequence() {
        // 原子递增生成序列号
        this.sequence = counter.incrementAndGet();
    }

    /**
     * The listener runs after fillJson so it can see or replace fixed fields, and fillReportInfo
     * runs last so it can merge into a nested string the extras or listener wrote. If any step
     * throws, built stays false and the next call fills the same object again.
     */
    public JSONObject getJson() {
        if (built.get()) {
            return json;
        }
        try {
            fillJson();
            if (listener != null) {
                listener.populate(json);
            }
            fillReportInfo(json);
            built.set(true);
        } catch (Throwable e) {
            LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 63), e);
        }

        return json;
    }

    /**
     * Prefers the sampleKey; when it is empty, falls back to a value read from json, which is ""
     * until getJson has filled it.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            if (json != null) {
                return json.optString(NativeStringDecoder.decodeString(new byte[]{}, 46));
            }
            return "";
        }
        return type;
    }
    public String getId() {
        return id;
    }

    @Override
    public long getSequence() {
        return sequence;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
    /**
     * Checks the type stored in json first and falls back to the type field; e.g. json lacking the
     * key with type "x" returns EventKeys.keys.contains("x"), and both empty returns false.
     */
    public boolean isFiltered() {
        if (json == null) {
            return false;
        }
        String type = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 82));
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(this.type)) {
                return false;
            } else {
                return EventKeys.keys.contains(this.type);
            }
        } else {
            return EventKeys.keys.contains(type);
        }
    }

    /**
     * 将附加值写入事件JSON的附加参数中
     * @param extraValue 附加值
     * @return 处理后的JSON对象
     */
    @Override
    public JSONObject toReportJson(String extraValue) {
        // getJson runs first, so the base fields exist before the nested extra string is read or
        // created.
        JSONObject json = getJson();
        try {
            String extraStr = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 135));
            JSONObject extraJson;
            if (TextUtils.isEmpty(extraStr)) {
                // 旧数据或空数据创建新的JSONObject
                extraJson = new JSONObject();
                // For new extra data, extraValue is added only when settings enable extras and the
                // value is non-empty.
                if (SdkContext.getSettings().isExtraEnabled() && !TextUtils.isEmpty(extraValue)) {
                    // 只在开关打开时才写入
                    extraJson.put(NativeStringDecoder.decodeString(new byte[]{}, 80), extraValue);
                }
            } else {
                // 解析已有数据
                extraJson = new JSONObject(extraStr);
                // For existing data, extraValue is added only when extras are enabled and the
                // checked field is still empty, so an earlier value is kept.
                if (SdkContext.getSettings().isExtraEnabled() && TextUtils.isEmpty(extraJson.optString(StringDecodeKt.decodeString(new byte[]{}, 129)))) {
                    // 开关打开且字段为空时才处理
                    if (!TextUtils.isEmpty(extraValue)) {
                        extraJson.put(StringDecodeKt.decodeString(new byte[]{}, 2), extraValue);
                    }
                }
            }
            String liveInfo = LiveAdManager.getInstance().getLiveInfo();
            if (liveInfo != null) {
                // replaceAll treats the decoded pattern as a regex; every match is removed before
                // storing.
                extraJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 147), liveInfo.replaceAll(StringDecodeKt.decodeString(new byte[]{}, 228), ""));
            }
            if (GlobalConfig.getInstance().isMarkEnabled()) {
                // The mark entry is written as 1 only when GlobalConfig enables marking; otherwise
                // nothing is added.
                extraJson.putOpt(StringDecodeKt.decodeString(new byte[]{}, 135), 1);
            }
            // 更新json中的字段
            json.put(StringDecodeKt.decodeString(new byte[]{}, 222), extraJson.toString());

        } catch (Exception e) {
            // A parse or put failure is logged, and json is returned with whatever was written
            // before it.
            LogUtils.printError(e);
        }

        return json;
    }



    /**
     * Collects values with chained setters; report both builds and dispatches the event.
     */
    public static final class Builder {
        private String type;
        private String category;
        private String appId;
        private ReportCallback callback;
        private JsonCallback listener;
        private JSONObject json;
        private String eventName;
        private String sampleKey;
        private String version;
        private String tag;
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSampleKey(String sampleKey) {
            this.sampleKey = sampleKey;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }



        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }


        /**
         * 设置扩展参数
         *
         * @param json
         * @return
         */
        public Builder setJson(JSONObject json) {
            // A null argument is ignored, keeping any json set earlier.
            if (json == null) {
                return this;
            }
            this.json = json;
            return this;
        }

        public void report(JsonCallback listener) {
            // The sample check runs with a fixed rate of 1.0 and the sampleKey; when it fails
            // nothing is built or recorded.
            double sanpleRate = 1.0;
            if(!SdkConfigFlags.isFeatureEnabled(sampleKey,sanpleRate)){
                return;
            }
            // Stored before construction so the constructor copies it into the event.
            this.listener = listener;
            ReportEvent report = new ReportEvent(this);
            try {
                if (callback != null) {
                    // The callback gets the same json object that getJson later fills in place.
                    callback.onReport(report.json);
                } else {
                    new DefaultReportCallback().onReport(report.json);
                }
            } catch (Throwable e) {
                LogUtils.logError(StringDecodeKt.decodeString(new byte[]{}, 92), e);
            }
            // Runs after the callback even if it threw, since that Throwable is caught above.
            SdkInitHelper.recordEvent(report,sampleKey);

        }
    }

    /**
     * Works only when a sequence number exists. If json already holds a nested string, it is
     * parsed and merged; otherwise a new object is built. Malformed nested JSON throws into the
     * empty catch, leaving json without this info.
     */
    private void fillReportInfo(JSONObject extra) {
        try {
            if (this.sequence != 0) {
                String str = extra.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jsonObject = new JSONObject(str);
                    // optInt returns 0 for a missing key, so e.g. a nested "{}" gets the sequence
                    // added; a non-zero value is kept.
                    if (jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 43)) == 0) {
                        jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 210), this.sequence);
                    }
                    if(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 19)) ==0){
                        jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 12), ReportUtils.countCall(type));
                    }
                    // Timestamp, switch flag, status and session id are overwritten on every
                    // merge.
                    jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 208), System.currentTimeMillis());
                    int switchFlag = GlobalConfig.getInstance().isSwitchOn() ? 1 : 0;
                    jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 170), switchFlag);
                    jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 148), StatusProvider.getStatus());
                    jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 48), SdkInitHelper.sessionId);
                    // Route path and host are added only when non-empty.
                    if (!TextUtils.isEmpty(AdRouteUtils.lastPathSegment)) {
                        jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 194), AdRouteUtils.lastPathSegment);
                    }
                    if (!TextUtils.isEmpty(AdRouteUtils.lastHostName)) {
                        jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 215), AdRouteUtils.lastHostName);
                    }
                    // Device fields go into the same object before it is serialized.
                    DeviceInfo.getInstance().fillReportInfo(jsonObject);
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 27), jsonObject.toString());
                } else {
                    // With no nested string, the sequence and call count are always written.
                    JSONObject info = new JSONObject();
                    /**
                     * 事件序列号
                     */
                    info.put(StringDecodeKt.decodeString(new byte[]{}, 16), this.sequence);
                    info.put(StringDecodeKt.decodeString(new byte[]{}, 151), ReportUtils.countCall(type));
                    info.put(StringDecodeKt.decodeString(new byte[]{}, 34), SdkInitHelper.sessionId);
                    int switchFlag = GlobalConfig.getInstance().isSwitchOn() ? 1 : 0;
                    info.put(NativeStringDecoder.decodeString(new byte[]{}, 172), switchFlag);
                    info.put(StringDecodeKt.decodeString(new byte[]{}, 205), StatusProvider.getStatus());
                    info.put(NativeStringDecoder.decodeString(new byte[]{}, 40), System.currentTimeMillis());
                    if (!TextUtils.isEmpty(AdRouteUtils.lastPathSegment)) {
                        info.put(NativeStringDecoder.decodeString(new byte[]{}, 139), AdRouteUtils.lastPathSegment);
                    }
                    if (!TextUtils.isEmpty(AdRouteUtils.lastHostName)) {
                        info.put(StringDecodeKt.decodeString(new byte[]{}, 141), AdRouteUtils.lastHostName);
                    }
                    DeviceInfo.getInstance().fillReportInfo(info);
                    // Stored as a string, not a nested object.
                    extra.put(StringDecodeKt.decodeString(new byte[]{}, 46), info.toString());
                }
            }
        } catch (Exception e) {

        }
    }

}

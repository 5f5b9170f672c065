/*
 * Carries the fields of one reportable ad event and sends the failed ones to EventReporter.
 * Callers fill an instance through its setters or public fields and pass it to the static
 * reportEvent, which filters by request and error code. Events that pass are handed over as a
 * RequestSupplier that merges state, error code, page name, event name and page ids into the extra
 * JSON and wraps it in an AdEventBuilder.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报事件
 */
public class ReportEvent {

    public ArrayList<Integer> pageIds;
    public String pageName;
    public int errorCode;
    /**
     * Required: reportEvent ignores an event whose request is null, and the request's slot id goes
     * to the builder.
     */
    public AdSlot2 request;
    public String eventName;
    /**
     * Defaults to 1 and is copied into the reported JSON.
     */
    public int state = 1;
    private long timestamp;
    private int retryCount;
    private long startTime;
    private long durationMs;
    private long eventTime;
    /**
     * Optional; when present, reportEvent adds its keys to this same object instead of a copy.
     */
    private JSONObject extra;

    public long getEventTime() {
        return eventTime;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public ArrayList<Integer> getPageIds() {
        return pageIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getPageName() {
        return pageName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public AdSlot2 getRequest() {
        return request;
    }

    public long getDurationMs() {
        return durationMs;
    }


    public String getEventName() {
        return eventName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setRequest(AdSlot2 request) {
        this.request = request;
    }

    public void setPageIds(ArrayList<Integer> pageIds) {
        this.pageIds = pageIds;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * Only negative codes other than -8 are reported: 0 or 5 return early, -8 returns early, -3 is
     * reported.
     */
    public static void reportEvent(final ReportEvent event) {
        if (event == null || event.getRequest() == null) {
            return;
        }
        int code = event.getErrorCode();
        if (code >= 0) { // 只上报失败的事件
            return;
        }

        if (code == -8) {
            return;
        }

        // The payload is built inside the supplier's get, so it reads the event's fields when the
        // reporter calls it, not when reportEvent runs.
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject extraObj = event.getExtra();
                if (extraObj == null) {
                    extraObj = new JSONObject();
                }
                extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 222), event.getState());
                extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 209), event.getErrorCode());
                extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 18), event.getPageName());
                extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 10), event.getEventName());
                // Page ids are added, as the string form of a JSON array, only when the list is
                // non-empty; a list of 3 and 7 becomes the text [3,7].
                if (event.getPageIds() != null && event.getPageIds().size() > 0) {
                    JSONArray array = new JSONArray(event.getPageIds());
                    extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 162), array.toString());
                }
                LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 56), NativeStringDecoder.decodeString(new byte[]{}, 122), extraObj);
                // The builder receives a fixed type string, then the request's slot id through
                // setType, and the serialized extra object through setRequestUrl.
                return AdEventBuilder.create().setType(NativeStringDecoder.decodeString(new byte[]{}, 24))
                        .setType(event.getRequest().getSlotId()).setRequestUrl(extraObj.toString());
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 252));
    }

}

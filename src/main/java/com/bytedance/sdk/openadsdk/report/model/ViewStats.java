/*
 * Gathers view timing, counters, an id, a list of items and a visibility flag, then writes all of
 * them into a JSON object for reporting. The setters can fill the fields in any order, and
 * fillJson reads each of them once.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class ViewStats implements JsonStats {
    /**
     * Primitive fields that were never set are written as zero, or as false for the visibility
     * flag.
     */
    private long viewDuration;
    private long viewEnd;
    private int viewFlag;
    private int viewIndex;
    /**
     * The list is stored by reference, so changes the caller makes to the array after setList show
     * up in the next fillJson.
     */
    private JSONArray viewList;
    private int viewType;
    private long viewStart;
    private boolean viewVisible;
    private long viewTime;
    private String viewId;
    private int viewCount;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Eleven puts share one try block; the first exception is logged and the remaining puts
        // are skipped.
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 201), viewStart);
            json.put(StringDecodeKt.decode(new byte[]{}, 177), viewDuration);
            json.put(StringDecodeKt.decode(new byte[]{}, 2), viewCount);
            json.put(StringDecodeKt.decode(new byte[]{}, 252), viewFlag);
            // Android's JSONObject drops a key when its value is null, so a missing id or list
            // leaves that key out instead of writing null.
            json.put(StringDecodeKt.decode(new byte[]{}, 87), viewId);
            json.put(StringDecodeKt.decode(new byte[]{}, 95), viewList);
            json.put(StringDecodeKt.decode(new byte[]{}, 41), viewIndex);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 70), viewTime);
            json.put(StringDecodeKt.decode(new byte[]{}, 180), viewEnd);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 92), viewType);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 121), viewVisible);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setStart(long viewStart) {
        this.viewStart = viewStart;
    }

    public void setDuration(long viewDuration) {
        this.viewDuration = viewDuration;
    }

    public void setTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public void setVisible(boolean viewVisible) {
        this.viewVisible = viewVisible;
    }

    public void setCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setEnd(long viewEnd) {
        this.viewEnd = viewEnd;
    }

    public void setType(int viewType) {
        this.viewType = viewType;
    }

    public void setList(JSONArray viewList) {
        this.viewList = viewList;
    }

    public void setId(String viewId) {
        this.viewId = viewId;
    }
}

/*
 * Holds scroll timing, counters, a flag and an index set through setters, and writes them into a
 * JSON object for reporting.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class ScrollStats implements JsonStats {
    /**
     * All fields are primitives, so anything never set is written as zero rather than left out.
     */
    private long scrollTime;
    private int scrollCount;
    private int scrollFlag;
    private int scrollIndex;
    private long scrollStart;
    private long scrollEnd;
    private long scrollDuration;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // The seven puts run in one try block; an exception is logged and drops every put after
        // it, leaving a partly filled object.
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 124), scrollStart);
            json.put(StringDecodeKt.decode(new byte[]{}, 226), scrollTime);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 145), scrollCount);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 143), scrollFlag);
            json.put(StringDecodeKt.decode(new byte[]{}, 216), scrollEnd);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 245), scrollDuration);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 24), scrollIndex);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setStart(long scrollStart) {
        this.scrollStart = scrollStart;
    }

    public void setTime(long scrollTime) {
        this.scrollTime = scrollTime;
    }

    public void setEnd(long scrollEnd) {
        this.scrollEnd = scrollEnd;
    }

    /**
     * The duration is stored as given and is not derived from start and end; nothing here checks
     * that the three values agree.
     */
    public void setDuration(long scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setFlag(int scrollFlag) {
        this.scrollFlag = scrollFlag;
    }

    public void setCount(int scrollCount) {
        this.scrollCount = scrollCount;
    }

    public void setIndex(int scrollIndex) {
        this.scrollIndex = scrollIndex;
    }
}

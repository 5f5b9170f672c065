/*
 * Holds a size-related start time, count and duration, and writes them into a JSON object for
 * reporting.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class SizeStats implements JsonStats {
    /**
     * The fields are public and also have setters, so values can be assigned either way before
     * fillJson reads them.
     */
    public long sizeStart;
    public int sizeCount;
    public long sizeDuration;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // A failing put is logged and ends the write early.
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 119), sizeStart);
            json.put(StringDecodeKt.decode(new byte[]{}, 60), sizeCount);
            json.put(StringDecodeKt.decode(new byte[]{}, 227), sizeDuration);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setDuration(long sizeDuration) {
        this.sizeDuration = sizeDuration;
    }

    public void setStart(long sizeStart) {
        this.sizeStart = sizeStart;
    }

    public void setCount(int sizeCount) {
        this.sizeCount = sizeCount;
    }
}

/*
 * Holds click counters and timestamps and writes them into a JSON object for reporting, with keys
 * produced by the string decoders; the public fields and the setters are two ways to fill the same
 * values.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class ClickStats implements JsonStats {
    public int clickCount;
    public long clickStart;
    public int clickFlag = 0;
    public long clickTime;
    private int clickType;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored, so callers may pass an absent object without checking it
        // first.
        if (json == null) {
            return;
        }
        // All puts share one try block, so the first failing put skips the rest and is only
        // logged; fields already written stay in the object.
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 16), clickStart);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 72), clickTime);
            json.put(StringDecodeKt.decode(new byte[]{}, 240), clickCount);
            json.put(StringDecodeKt.decode(new byte[]{}, 187), clickFlag);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 16), clickType);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }

    public void setTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setType(int clickType) {
        this.clickType = clickType;
    }

    public void setCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setStart(long clickStart) {
        this.clickStart = clickStart;
    }
}

/*
 * Writes a caller-supplied map of extra values into a JSON object, followed by a start time,
 * duration and count, for reporting.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class ExtraStats implements JsonStats {
    private long extraStart;
    private Map<String, Object> extraMap;
    private long extraDuration;
    private int extraCount;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Each map entry has its own try, so one entry that JSONObject rejects, such as one with a
        // null key, is logged and the loop moves on to the rest.
        if (extraMap != null) {
            for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (Throwable e) {
                    LogUtils.logException(e);
                }
            }
        }
        // The fixed fields are written after the map, so a map key equal to one of their keys ends
        // up holding the field's value.
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 9), extraStart);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 33), extraDuration);

            json.put(NativeStringDecoder.decodeString(new byte[]{}, 190), extraCount);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setDuration(long extraDuration) {
        this.extraDuration = extraDuration;
    }

    public void setCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public void setStart(long extraStart) {
        this.extraStart = extraStart;
    }

    public void setMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }
}

/*
 * Records identifiers, timing and status for one traced ad event, and forwards prefixed log lines
 * to an AdLogger when a caller-supplied flag allows. Each instance gets a fresh random trace id at
 * construction, which copy does not carry over.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.AdLogger;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEventTrace {

    private String traceId = AdRouteUtils.generateUuid();
    public int attempt = -1;
    public JSONArray adIds = null;
    public int priority = 1;
    public long createTime = System.currentTimeMillis();
    public long startTime;
    public long updateTime = System.currentTimeMillis();
    public long elapsedTime;
    public long cacheTime;
    public JSONObject extraJson = null;
    public int index = -1;
    public Bundle extras;
    public AdLogger logger = AdLogger.create("");
    public int statusCode;
    public String eventName;
    public int stage;
    public int clickAreaType = 1;

    public String getTraceId() {
        return traceId;
    }

    /**
     * The copy shares the same adIds array object and keeps createTime, but gets a new traceId, a
     * fresh updateTime and its own logger from AdLogger.create; extraJson, extras, statusCode,
     * eventName, stage and clickAreaType are left at their defaults.
     */
    public AdEventTrace copy() {
        AdEventTrace adEventTrace = new AdEventTrace();
        adEventTrace.attempt = attempt;
        adEventTrace.adIds = adIds;
        adEventTrace.priority = priority;
        adEventTrace.createTime = createTime;
        adEventTrace.startTime = startTime;
        adEventTrace.elapsedTime = elapsedTime;
        adEventTrace.cacheTime = cacheTime;
        adEventTrace.index = index;
        return adEventTrace;
    }

    public void setTraceId(String id) {
        this.traceId = id;
    }

    public void logEvent(String message, boolean event) {
        // Nothing is logged unless the flag is true and both logger and message are non-null;
        // logger is public and may be set to null.
        if (event && logger != null && message != null) {
            logger.record(NativeStringDecoder.decodeString(new byte[]{}, 228).concat(message));
        }
    }

    public void logEventWithValue(String eventName, long elapsedTime, boolean isError) {
        if (isError && logger != null && eventName != null) {
            logger.recordValue(StringDecodeKt.decodeString(new byte[]{}, 122).concat(eventName), elapsedTime);
        }
    }
}

/*
 * Holds one queued ad log request: its target url, JSON params, ad data, source type, tag,
 * creation time and how many times it has been handed out for retry. It is built through chained
 * setters that each return the same instance, and LogQueue stamps its timestamp, fills it in and
 * bumps retryCount.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.builder.AdLogData;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public final class LogEntry {
    public AdLogData adInfo;
    public JSONObject params;
    /**
     * Incremented by LogQueue.takeForRetry each time the entry is handed out; LogQueue.enqueue
     * refuses the entry once this reaches the configured maximum.
     */
    public int retryCount;
    public int sourceType;
    public String tag;
    /**
     * Milliseconds from System.currentTimeMillis() at creation, compared against the configured
     * timeout before each retry.
     */
    public long timestamp;
    public String url;

    /**
     * Every field starts at its default (null or 0) until a setter fills it.
     */
    public static LogEntry create() {
        return new LogEntry();
    }

    public final LogEntry setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final LogEntry setAdInfo(AdLogData adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public final LogEntry setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public final LogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public final LogEntry setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final LogEntry setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        // Summarises adInfo.adType, retryCount, sourceType and tag, closing with '}'; it
        // dereferences adInfo, so that must be set first.
        return CommonUtils.appendStringChar(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 226)).append(this.adInfo.adType).append(NativeStringDecoder.decode(new byte[]{}, 221)).append(this.retryCount).append(StringDecodeKt.decode(new byte[]{}, 58)).append(this.sourceType).append(StringDecodeKt.decode(new byte[]{}, 133)), this.tag, '}');
    }
}

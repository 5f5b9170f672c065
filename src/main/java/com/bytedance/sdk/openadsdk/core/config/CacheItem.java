/*
 * Holds five numeric values of a cache record that is read from a JSON object and written back to
 * one. fromJson fills a new instance field by field, toJson builds a fresh object from the fields,
 * and there are no setters.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheItem {
    private int kind;
    private int hits;
    private long timestamp;
    private int count;
    private int maxAge;

    /**
     * Returns null for a null object. Any key that is absent or not numeric leaves its field at 0,
     * since optInt and optLong default to 0, so a partial object still yields an item.
     */
    public static CacheItem fromJson(JSONObject obj) {
        if (obj == null) return null;
        CacheItem item = new CacheItem();
        item.kind = obj.optInt(StringDecodeKt.decodeString(new byte[]{}, 162));
        item.hits = obj.optInt(StringDecodeKt.decodeString(new byte[]{}, 223));
        item.timestamp = obj.optLong(StringDecodeKt.decodeString(new byte[]{}, 235));
        item.count = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128));
        item.maxAge = obj.optInt(StringDecodeKt.decodeString(new byte[]{}, 41));
        return item;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getHits() {
        return this.hits;
    }

    public int getCount() {
        return this.count;
    }

    public int getKind() {
        return this.kind;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    /**
     * A JSONException from put is logged, and the object is returned with only the fields written
     * before the failure.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 119), this.kind);
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 210), this.hits);
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 73), this.timestamp);
            obj.put(StringDecodeKt.decodeString(new byte[]{}, 52), this.count);
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 54), this.maxAge);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return obj;
    }
}

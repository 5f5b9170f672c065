/*
 * Acts as a plain holder for a tracking entry's weight, priority, title, URL, content, name, level
 * and description, with fromJson and toJson to move it through JSON under decoded keys. fromJson
 * fills the fields through the setters, and toJson reads them through the getters. Priority is
 * only set and read through its accessors and is not part of either JSON form.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.Logger;
import com.encoded.text.runtime.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class TrackingInfo {
    private int weight;
    private int priority;
    private String title;
    private String url;
    private String content;
    private String name;
    private int level;
    private String description;

    public int getPriority() {
        return priority;
    }


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        // Never returns null; the result holds whatever toJson managed to write.
        return toJson().toString();
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null string fields are dropped because put with null removes the key, while the int fields
     * are always written. Any Throwable ends the sequence and is logged, and the partly filled
     * object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 104), getWeight());
            json.put(StringDecodeKt.decode(new byte[]{}, 39), getName());
            json.put(StringDecoder.decodeString(new byte[]{}, 207), getUrl());
            json.put(StringDecoder.decodeString(new byte[]{}, 3), getContent());
            json.put(StringDecoder.decodeString(new byte[]{}, 136), getLevel());
            json.put(StringDecoder.decodeString(new byte[]{}, 153), getDescription());
            json.put(StringDecoder.decodeString(new byte[]{}, 191), getTitle());
        } catch (Throwable throwable) {
            Logger.e(StringDecoder.decodeString(new byte[]{}, 68) + throwable.getMessage());
        }
        return json;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }


    /**
     * optInt returns 0 and optString returns "" for missing keys, so a parsed instance has no null
     * strings, unlike a freshly constructed one whose strings start null.
     */
    public static TrackingInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        TrackingInfo info = new TrackingInfo();
        try {
            info.setWeight(json.optInt(StringDecodeKt.decode(new byte[]{}, 81)));
            info.setName(json.optString(StringDecodeKt.decode(new byte[]{}, 246)));
            info.setUrl(json.optString(StringDecodeKt.decode(new byte[]{}, 55)));
            info.setContent(json.optString(StringDecodeKt.decode(new byte[]{}, 165)));
            info.setLevel(json.optInt(StringDecoder.decodeString(new byte[]{}, 72)));
            info.setDescription(json.optString(StringDecodeKt.decode(new byte[]{}, 51)));
            info.setTitle(json.optString(StringDecodeKt.decode(new byte[]{}, 48)));
        } catch (Throwable throwable) {
            // The partly filled instance is still returned after logging, so callers get non-null
            // output for any non-null input.
            Logger.e(StringDecodeKt.decode(new byte[]{}, 32) + throwable.getMessage());
        }
        return info;
    }
}

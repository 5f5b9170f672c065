/*
 * Holds an error or link description read from JSON: a base URL, message, code, type, title,
 * description and an extra JSON object. getUrl builds the final link through appendParam. It looks
 * up the value stored in extra under the static key and appends it to the base URL. Because that
 * key is shared by every instance, setGlobalKey changes the URL that each instance returns.
 * fillJson writes these fields, with the built URL, into a nested object, and merge overlays
 * non-empty values from another instance.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError2 {
    private int type;
    private String title = "";
    private String desc = "";
    private String baseUrl;
    private int code;
    private String message;
    private JSONObject extra;
    /**
     * Shared by every instance and volatile, so a key set on one thread is seen by getUrl on
     * others; while it is null or empty, getUrl returns the base URL unchanged.
     */
    private static volatile String globalKey;
    private boolean flag;

    public AdError2() {
    }

    /**
     * A null object leaves the defaults: empty title and description, null URL, message and extra,
     * and zero code and type; missing keys give empty strings, zero or a null extra through the
     * opt methods.
     */
    public AdError2(JSONObject json) {
        if (json == null) {
            return;
        }
        setBaseUrl(json.optString(StringDecodeKt.decodeString(new byte[]{}, 91)));
        setMessage(json.optString(StringDecodeKt.decodeString(new byte[]{}, 82)));
        setCode(json.optInt(StringDecodeKt.decodeString(new byte[]{}, 130)));
        extra = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 16));
        type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 185));
        title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 176));
        desc = json.optString(StringDecodeKt.decodeString(new byte[]{}, 171));
    }

    // Appends the extra value stored under the given key to the base URL.
    private String appendParam(String key) {
        String separator;
        if (extra != null) {
            if (!TextUtils.isEmpty(key)) {
                if (baseUrl != null) {
                    String value = extra.optString(key);
                    if (!TextUtils.isEmpty(value)) {
                        // The separator depends on whether the base URL already contains a given
                        // substring; with extra mapping the key to v the result is the base URL,
                        // that separator, then v, while an empty v returns the base URL as is.
                        if (baseUrl.contains(NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                            separator = StringDecodeKt.decodeString(new byte[]{}, 81);
                        } else {
                            separator = StringDecodeKt.decodeString(new byte[]{}, 253);
                        }
                        return baseUrl + separator + value;
                    }
                }
            }
        }
        return baseUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return appendParam(globalKey);
    }

    public void fillJson(JSONObject json) {
        try {
            JSONObject errorJson = new JSONObject();
            // The URL written here is the one built by getUrl with the key's value appended, not
            // the raw base URL.
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 225), getUrl());
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 76), getMessage());
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 81), getCode());
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 35), extra);
            errorJson.put(StringDecodeKt.decodeString(new byte[]{}, 7), type);
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 6), title);
            errorJson.put(NativeStringDecoder.decodeString(new byte[]{}, 134), desc);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 207), errorJson);
        } catch (JSONException e) {
            LogUtils.printThrowable(e);
        }
    }

    /**
     * Only a non-empty URL and message and a non-zero code are taken, so a code of 0 never clears
     * this one; type, title, description, extra and flag stay as they are, and the URL taken is
     * other's built URL.
     */
    public void merge(AdError2 other) {
        if (other == null) {
            return;
        }
        if (!TextUtils.isEmpty(other.getUrl())) {
            setBaseUrl(other.getUrl());
        }
        if (!TextUtils.isEmpty(other.getMessage())) {
            setMessage(other.getMessage());
        }
        if (other.getCode() != 0) {
            setCode(other.getCode());
        }
    }

    public static void setGlobalKey(String key) {
        globalKey = key;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    // Layers another link config over this one, read by the download controller; no field is taken over here.
    public void mergeFrom(AdError2 other) {
    }
}

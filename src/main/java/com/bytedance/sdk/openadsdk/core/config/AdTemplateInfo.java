/*
 * Plain template record of an id, name, title, description, URL, label, integer type and extra
 * JSON object. It is filled only by fromJson and written out by toJson; with getters and no
 * setters, a parsed instance does not change afterwards.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTemplateInfo {
    private int type;
    private JSONObject extra;
    private String id;
    private String description;
    private String label;
    private String name;
    private String title;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return this.label;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null for a null object rather than an empty instance, so callers must check; missing
     * keys give empty strings, type 0 and a null extra.
     */
    public static AdTemplateInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdTemplateInfo adTemplateInfo = new AdTemplateInfo();
        adTemplateInfo.id = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 206));
        adTemplateInfo.description = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 23));
        adTemplateInfo.title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
        adTemplateInfo.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
        adTemplateInfo.url = json.optString(StringDecodeKt.decodeString(new byte[]{}, 89));
        adTemplateInfo.type = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 121));
        adTemplateInfo.extra = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 201));
        adTemplateInfo.label = json.optString(StringDecodeKt.decodeString(new byte[]{}, 118));
        return adTemplateInfo;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decodeString(new byte[]{}, 244), this.id);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 219), this.name);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 100), this.title);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 36), this.description);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 230), this.type);
            // org.json removes a key whose value is null, so a template read without an extra
            // object is written with no extra entry at all.
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 238), this.extra);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 191), this.url);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 59), this.label);
        } catch (JSONException e) {
            LogUtils.printThrowable(e);
        }
        // Exceptions are only logged, so after a failure the returned object holds just the fields
        // put before the failing one.
        return json;
    }
}

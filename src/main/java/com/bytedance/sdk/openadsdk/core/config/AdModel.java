/*
 * Result record with a status, count, text and extra string, built from a JSON string or object
 * and turned back into a JSON string by toString; parse does not throw on malformed JSON but logs
 * and returns an empty instance.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModel {
    private int status;
    private String text;
    private int count;
    private String extra;

    public static AdModel parse(String source) {
        try {
            return fromJson(new JSONObject(source));
        } catch (JSONException e) {
            // The empty instance has status 0, so isSuccess is false for unparsable input, with
            // zero count and null text and extra.
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 210) + e);
            return new AdModel();
        }
    }

    public boolean isSuccess() {
        // Only status 1 counts as success; 0, the value for a missing key, and every other number
        // do not.
        return this.status == 1;
    }

    public String getText() {
        return this.text;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getCount() {
        return this.count;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static AdModel fromJson(JSONObject json) {
        AdModel adModel = new AdModel();
        // Missing keys give 0 for the numbers and an empty string for text and extra, unlike the
        // null fields of the instance parse returns after a failure.
        adModel.setStatus(json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 59)));
        adModel.setCount(json.optInt(StringDecodeKt.decodeString(new byte[]{}, 73)));
        adModel.setText(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 71)));
        adModel.setExtra(json.optString(StringDecodeKt.decodeString(new byte[]{}, 5)));
        return adModel;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 61), getStatus());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 169), getCount());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 129), getText());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 168), getExtra());
        } catch (JSONException e) {
            LogUtils.printThrowable(e);
        }
        return json.toString();
    }
}

/*
 * Holds the main string fields of an ad event plus two optional extras, and turns them into a
 * JSONObject whose keys are produced at runtime by two string decoders. The constructor or setAll
 * fills the main fields, and setExtraData and setExtraValue fill the extras. toJson and toString
 * read all of them, but the extras reach the output only when eventType equals one specific
 * decoded value.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.encoded.text.runtime.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdEventData {
    private String tag;
    private String label;
    private String eventName;
    private String eventType;
    private String extraData;

    private String extraValue;

    /**
     * Arguments are taken positionally in the order eventName, label, tag, eventType, which is not
     * the parameter order of setAll.
     */
    public AdEventData(String eventName, String label, String tag, String eventType) {
        this.tag = tag;
        this.label = label;
        this.eventName = eventName;
        this.eventType = eventType;
    }

    /**
     * Any exception from decoding or from put is swallowed, so the result may hold only the keys
     * written before the failure; it is never null.
     */
    public JSONObject toJson() {
        JSONObject data = new JSONObject();

        try {
            data.put(StringDecoder.decodeString(new byte[]{(byte) 30, (byte) 117}, 237), this.tag)
                .put(StringDecoder.decodeString(new byte[]{}, 146), this.eventName)
                .put(StringDecodeKt.decode(new byte[]{}, 40), this.eventType)
                .put(StringDecodeKt.decode(new byte[]{}, 216), this.label);

            // The extra fields are only sent for one particular event type
            if (!TextUtils.isEmpty(this.eventType) && this.eventType.equals(StringDecodeKt.decode(new byte[]{}, 95))) {
                // isEmpty treats null and "" alike, so an unset or blank extra is left out instead
                // of being written as an empty value.
                if (!TextUtils.isEmpty(this.extraValue)) {
                    data.put(StringDecoder.decodeString(new byte[]{}, 180), this.extraValue);
                }
                if (!TextUtils.isEmpty(this.extraData)) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 176), this.extraData);
                }
            }
        } catch (Exception ignored) {
        }
        return data;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        // An object with no keys yields "" instead of "{}", so callers can test the returned
        // string for emptiness.
        if (jsonObject.length() > 0) {
            return jsonObject.toString();
        }
        return "";
    }

    public void setAll(String label, String eventName, String tag, String eventType) {
        this.tag = tag;
        this.label = eventName;
        this.eventName = label;
        this.eventType = eventType;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getLabel() {
        return label;
    }


    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }
}

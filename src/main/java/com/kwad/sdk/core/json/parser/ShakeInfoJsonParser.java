/*
 * Serializes the ShakeInfo model of AdMatrixInfo to and from a JSONObject. parseJson copies two
 * text fields, two integers and two booleans, turning missing keys into empty strings, 0 or false.
 * toJson writes back only the values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        AdMatrixInfo.ShakeInfo shakeinfo = (AdMatrixInfo.ShakeInfo) jsonmodel;
        if (jsonobject == null) {
            return;
        } else {
            shakeinfo.title = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 134));
            // A JSON null comes out of optString as the text "null", and an empty string is stored
            // in its place.
            if (JSONObject.NULL.toString().equals(shakeinfo.title)) {
                shakeinfo.title = "";
            }
            shakeinfo.subtitle = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 17));
            if (JSONObject.NULL.toString().equals(shakeinfo.subtitle)) {
                shakeinfo.subtitle = "";
            }
            // acceleration and componentIndex fall back to 0, and the two flags to false, when
            // their keys are absent.
            shakeinfo.acceleration = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 146));
            shakeinfo.clickDisabled = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 161));
            shakeinfo.componentIndex = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 249));
            shakeinfo.enable = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 194));
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        AdMatrixInfo.ShakeInfo shakeinfo = (AdMatrixInfo.ShakeInfo) obj;
        // A null target yields a new object; a supplied one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (shakeinfo.title != null && !shakeinfo.title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 17), shakeinfo.title);
        }
        if (shakeinfo.subtitle != null && !shakeinfo.subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 173), shakeinfo.subtitle);
        }
        if (shakeinfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 51), shakeinfo.acceleration);
        }
        // Booleans are written only when true, so a false flag is omitted and parseJson reads it
        // back as false.
        if (shakeinfo.clickDisabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 165), shakeinfo.clickDisabled);
        }
        // A componentIndex of 0 is skipped like every zero integer, so after a round trip index 0
        // cannot be told apart from a missing key.
        if (shakeinfo.componentIndex != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 147), shakeinfo.componentIndex);
        }
        if (shakeinfo.enable) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 9), shakeinfo.enable);
        }
        return json;
    }

}

/*
 * Transfers a web card video position between WebCardVideoPositionHandler.VideoPosition and a
 * JSONObject. The position is made of four double ratios and five integer values, one of them a
 * border radius. The interface methods cast the model and delegate to private static overloads.
 * Reading assigns every field from the object. Writing emits each field only when it differs from
 * zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded on each access.
public final class VideoPositionJsonParser implements JsonParser2 {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    private static void fillFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        // A null source leaves all nine fields with their prior values.
        if (json == null) {
            return;
        }
        // optDouble yields NaN for a missing or non-numeric key, while optInt yields 0. An absent
        // ratio key therefore leaves NaN, not 0.0, in its field.
        videoPosition.leftMarginRation = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 165));
        videoPosition.topMarginRation = json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 76));
        videoPosition.widthRation = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 248));
        videoPosition.heightWidthRation = json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 224));
        videoPosition.leftMargin = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 121));
        videoPosition.topMargin = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 107));
        videoPosition.width = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 129));
        videoPosition.height = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 163));
        videoPosition.borderRadius = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 189));
    }

    private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        // A null target gets a fresh object; a supplied one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a ratio read from a missing key passes this check and is
        // handed to JsonUtils.putValue. A ratio of exactly 0.0 or -0.0 is skipped.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 253), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 135), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 241), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 41), videoPosition.heightWidthRation);
        }
        // Integer fields follow the same rule: a width of 0 adds no key, while a width of 320 is
        // written.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 0), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 198), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 192), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 130), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 150), videoPosition.borderRadius);
        }
        return json;
    }
}

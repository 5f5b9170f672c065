/*
 * Reads and writes the four corner values of the corner model nested in
 * WebCardVideoPositionHandler.VideoPosition, moving doubles between its fields and a JSONObject.
 * Each key comes from a decoder call made where it is used, through StringDecodeKt or
 * NativeStringDecoder. parseJson and toJson only cast the model and hand off to readFields or
 * writeFields, which do the work and share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CornerModelJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type fails here with ClassCastException before any field is read.
        readFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jsonObject);
    }

    private static void readFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject jsonObject) {
        // On null input the model keeps whatever values it already had.
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN when the key is absent or its value is not numeric, so a missing
        // corner becomes NaN rather than 0.
        cornerModel.topLeft = jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 74));
        cornerModel.topRight = jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 207));
        cornerModel.bottomRight = jsonObject.optDouble(NativeStringDecoder.decode(new byte[]{}, 213));
        cornerModel.bottomLeft = jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 174));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only exactly 0.0, or -0.0, which compares equal to it, is skipped; a NaN left by
        // readFields is not equal to 0.0 and is passed to putValue.
        if (cornerModel.topLeft != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 149), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 57), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0d) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 160), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 169), cornerModel.bottomLeft);
        }
        return jsonObject;
    }
}

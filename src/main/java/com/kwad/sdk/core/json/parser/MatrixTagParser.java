/*
 * Serializes a matrix tag's style id, type text and hide flag. Reads use opt getters, so absent
 * keys give 0, "" or false. Writes skip those defaults, so a tag with every field at its default
 * adds nothing to the passed object, or yields an empty new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTag) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTag) obj, json);
    }

    private static void readFields(AdMatrixInfo.MatrixTag instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.styleId = json.optInt(NativeStringDecoder.decode(new byte[]{}, 125));
        instance.type = json.optString(StringDecodeKt.decode(new byte[]{}, 206));
        // A JSON null arrives from optString as "null" and is cleared to "".
        if (JSONObject.NULL.toString().equals(instance.type)) {
            instance.type = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value gives false.
        instance.isHide = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 86));
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTag instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.styleId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 127), instance.styleId);
        }
        if (instance.type != null && !instance.type.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 36), instance.type);
        }
        // Only true is written, since false is what a missing key reads back as.
        if (instance.isHide) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 42), instance.isHide);
        }
        return json;
    }
}

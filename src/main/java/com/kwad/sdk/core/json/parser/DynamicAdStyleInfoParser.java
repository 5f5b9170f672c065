/*
 * Reads and writes a DynamicAdStyleInfo whose only mapped field is a nested SlideInfo. The nested
 * fields are handled by SlideInfo's own parseJson when reading and by JsonUtils.putJsonModel when
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DynamicAdStyleInfoParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((AdMatrixInfo.DynamicAdStyleInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdMatrixInfo.DynamicAdStyleInfo)jsonmodel, jsonobject);
    }

    private static void parseFields(AdMatrixInfo.DynamicAdStyleInfo dynamicadstyleinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A new SlideInfo is created on every read, replacing any earlier one, even when the
        // nested key is missing.
        dynamicadstyleinfo.slideInfo = new AdMatrixInfo.SlideInfo();
        // optJSONObject yields null when the key is missing or its value is not an object, and
        // that null is passed on to parseJson.
        dynamicadstyleinfo.slideInfo.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 182)));
    }

    private static JSONObject toJson(AdMatrixInfo.DynamicAdStyleInfo dynamicadstyleinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // No emptiness check is made here, unlike the scalar fields elsewhere; putJsonModel
        // receives slideInfo even when it is null.
        JsonUtils.putJsonModel(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 155), dynamicadstyleinfo.slideInfo);
        return jsonobject;
    }
}

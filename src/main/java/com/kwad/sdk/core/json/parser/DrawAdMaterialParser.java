/*
 * Converts a DrawAdMaterial model to and from JSON, covering status, materialType, materialUrl and
 * materialLength. Reading copies each key with org.json's opt getters, so missing keys become 0 or
 * "". Writing puts back only the non-zero numbers and the non-empty URL, into the given object or
 * a fresh one that is returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawAdMaterial;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DrawAdMaterialParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((DrawAdMaterial)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((DrawAdMaterial)jsonmodel, jsonobject);
    }

    private static void parseFields(DrawAdMaterial drawadmaterial, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt returns 0 for a missing key or a value that can't be read as a number.
        drawadmaterial.status = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 200));
        drawadmaterial.materialType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 177));
        drawadmaterial.materialUrl = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 47));
        // A JSON null read through optString comes back as "null"; it is normalised to "" so
        // callers never see that text.
        if (JSONObject.NULL.toString().equals(drawadmaterial.materialUrl)) {
            drawadmaterial.materialUrl = "";
        }
        // Read with optLong, so a length beyond int range is kept whole.
        drawadmaterial.materialLength = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 147));
    }

    private static JSONObject toJson(DrawAdMaterial drawadmaterial, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero counts as unset and is omitted: status 0 writes no key, while status 2 writes the
        // key with the value 2.
        if (drawadmaterial.status != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 181), drawadmaterial.status);
        }
        if (drawadmaterial.materialType != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 59), drawadmaterial.materialType);
        }
        if (drawadmaterial.materialUrl != null && !drawadmaterial.materialUrl.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 208), drawadmaterial.materialUrl);
        }
        if (drawadmaterial.materialLength != 0L) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 4), drawadmaterial.materialLength);
        }
        return jsonobject;
    }
}

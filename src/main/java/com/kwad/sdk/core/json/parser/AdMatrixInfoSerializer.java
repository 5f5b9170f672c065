/*
 * Converts AdMatrixInfo between a model and a JSONObject, handing almost all the work to nested
 * models. Two child objects and a list of MatrixTag entries each parse themselves from their own
 * sub-object. toJson writes the children with JsonUtils.putModel and the list with putValue, with
 * no skip rules. The public JsonParser2 overrides cast the generic model and forward it to the
 * static typed helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoSerializer implements JsonParser2 {
    private static void parseFields(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Fresh child instances are created on every non-null parse, even when the key is absent,
        // so styles and adDataV2 are never null after parsing; parseJson then receives whatever
        // optJSONObject returns, null included.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 40)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 50)));
        // tag is rebuilt the same way each time, with one MatrixTag added per array element, so
        // its size equals the array length, or 0 when the array is missing.
        adMatrixInfo.tag = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 74));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(optJSONArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar serializers, no field here is guarded, so each child and the list go
        // to JsonUtils as they are.
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 186), adMatrixInfo.styles);
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 103), adMatrixInfo.adDataV2);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 254), adMatrixInfo.tag);
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo) jsonModel, jSONObject);
    }
}

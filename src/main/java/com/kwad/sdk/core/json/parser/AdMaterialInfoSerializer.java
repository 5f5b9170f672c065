/*
 * Reads and writes the material description nested in AdInfo: a type, a voice switch, a list of
 * MaterialFeature entries and a derivative type. parseFields reads the scalars with opt getters
 * and builds the list by handing each array element to MaterialFeature.parseJson. toJson writes
 * the scalars and passes the list to JsonUtils.putValue. Only derivativeMaterialType is skipped
 * when zero, because it is the one field whose missing-key default is zero; the others have
 * decoded fallbacks and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoSerializer implements JsonParser2 {
    private static void parseFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // materialType falls back to a number parsed from a decoded string; a non-numeric result
        // makes the Integer constructor throw NumberFormatException.
        adMaterialInfo.materialType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 132), new Integer(NativeStringDecoder.decodeString(new byte[]{72}, 69)).intValue());
        // The Boolean constructor never throws: it gives true only for text equal to "true"
        // ignoring case, and false for anything else.
        adMaterialInfo.videoVoice = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 152), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 26)).booleanValue());
        // The list is replaced on every parse, so entries from an earlier parse are dropped, and a
        // missing array leaves it empty rather than null.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 135));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject gives null for an element that is not an object; that null still
                // goes to parseJson and the entry is still added, so the list size always equals
                // the array length.
                materialFeature.parseJson(optJSONArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
        adMaterialInfo.derivativeMaterialType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 151));
    }

    private static JSONObject toJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 228), adMaterialInfo.materialType);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 141), adMaterialInfo.videoVoice);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 241), adMaterialInfo.materialFeatureList);
        // Zero is the missing-key default for this field, so leaving it out keeps the value on
        // reparse.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 49), adMaterialInfo.derivativeMaterialType);
        }
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }
}

/*
 * Reads and writes the exposeTagInfoList of an AdStyleInfo.ExtraDisplayInfo, turning a JSON array
 * of objects into a list of AdStyleInfo.ExposeTagInfo entries that each parse their own element.
 * The public JsonParser2 methods cast the generic JsonModel and forward to private typed
 * overloads, so any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser2 {
    private static void parseJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a non-null object without the
        // array still leaves an empty list rather than old entries; only a null object leaves the
        // model untouched.
        extraDisplayInfo.exposeTagInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 63));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // One entry is added per index whatever the element holds, so the list keeps the
                // array's length and order.
                exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no emptiness check here: the list goes to JsonUtils.putValue as is, whatever
        // its size.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 21), extraDisplayInfo.exposeTagInfoList);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdStyleInfo.ExtraDisplayInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.ExtraDisplayInfo) jsonModel, jSONObject);
    }
}

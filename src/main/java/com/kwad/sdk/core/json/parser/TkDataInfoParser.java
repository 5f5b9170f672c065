/*
 * Reads and writes the data string of a TkDataInfo as JSON; parseJson and toJson cast the model
 * and pass it to readInfo or writeInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TkDataInfoParser implements JsonParser2 {

    private static void readInfo(TkDataInfo tkDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // An absent key gives "", and a JSON null gives "null", which the following check rewrites
        // to "". After reading a non-null object, data is therefore never null.
        tkDataInfo.data = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(tkDataInfo.data)) {
            tkDataInfo.data = "";
        }
    }

    private static JSONObject writeInfo(TkDataInfo tkDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping null and "" keeps writeInfo symmetric with readInfo's empty-string default.
        if (tkDataInfo.data != null && !tkDataInfo.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 55), tkDataInfo.data);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readInfo((TkDataInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((TkDataInfo) jsonModel, jSONObject);
    }
}

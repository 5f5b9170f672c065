/*
 * Maps the single string field value of a RequestInfo to and from JSON, with parseJson and toJson
 * casting the model and delegating to readInfo and writeInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.downloadstatus.RequestInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RequestInfoParser implements JsonParser2 {

    private static void readInfo(RequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key leaves value as "". A JSON null, which optString returns as the text
        // "null", is turned into "" by the next check.
        requestInfo.value = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(requestInfo.value)) {
            requestInfo.value = "";
        }
    }

    private static JSONObject writeInfo(RequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty values are omitted, so toJson on an unset RequestInfo adds nothing to the
        // object.
        if (requestInfo.value != null && !requestInfo.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 70), requestInfo.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readInfo((RequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((RequestInfo) jsonModel, jSONObject);
    }
}

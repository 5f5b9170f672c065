/*
 * Reads and writes the single status integer of WebStatusHandler.WebStatusInfo for JsonParser2,
 * with parseJson and toJson casting the model and passing it to two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.jshandler.WebStatusHandler.WebStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebStatusInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStatus((WebStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonStatus((WebStatusInfo) jsonModel, jSONObject);
    }

    private static void parseStatus(WebStatusInfo webStatusInfo, JSONObject jSONObject) {
        // A null object leaves status unchanged; a missing or non-numeric key sets it to 0.
        if (jSONObject != null) {
            webStatusInfo.status = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 28));
        }
    }

    private static JSONObject toJsonStatus(WebStatusInfo webStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is left out, and parseStatus reads the missing key back as 0, so a round trip keeps
        // the value.
        if (webStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 204), webStatusInfo.status);
        }
        return jSONObject;
    }
}

/*
 * Reads and writes the single integer flag of a WebBridgeParams object. parseJson copies it from
 * JSON with optInt. toJson writes it only when it is not zero, reusing the supplied target object
 * or creating one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebBridgeHandler.WebBridgeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebBridgeParamsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWebBridgeParams((WebBridgeParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildWebBridgeParams((WebBridgeParams) jsonModel, jSONObject);
    }

    private static void parseWebBridgeParams(WebBridgeParams webBridgeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, the same value toJson skips, so such input
        // yields no key on output.
        webBridgeParams.bridgeFlag = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 15));
    }

    private static JSONObject buildWebBridgeParams(WebBridgeParams webBridgeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webBridgeParams.bridgeFlag != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 60), webBridgeParams.bridgeFlag);
        }
        return jSONObject;
    }
}

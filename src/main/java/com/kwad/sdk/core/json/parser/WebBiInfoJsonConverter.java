/*
 * Converts a WebBiInfo to and from JSON through one int state field; parseJson and toJson cast the
 * model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.state.WebBiInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class WebBiInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebBiInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebBiInfo) jsonModel, jsonObject);
    }

    private static void readFields(WebBiInfo webBiInfo, JSONObject jsonObject) {
        // A null object leaves state unchanged.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value is not numeric.
        webBiInfo.state = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 173));
    }

    private static JSONObject writeFields(WebBiInfo webBiInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A state of 0 is not written, so in the output it cannot be told apart from an absent
        // key.
        if (webBiInfo.state != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 236), webBiInfo.state);
        }
        return jsonObject;
    }
}

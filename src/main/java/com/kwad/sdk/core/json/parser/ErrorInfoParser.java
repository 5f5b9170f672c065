/*
 * Converts a result or error info model to and from a JSONObject for JsonParser2, covering a
 * status string, an error code, an error reason and a result type. toJson goes through writeFields
 * and parseJson through parseFields, and both take their keys from run-time decoder calls. The two
 * directions share no state, so either may be called on its own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ErrorInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((ResultInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((ResultInfo) model, jSONObject);
    }

    /**
     * A null target gets a fresh object. Zero ints and null or empty strings are skipped, so a
     * model left at its defaults produces an empty object.
     */
    private static JSONObject writeFields(ResultInfo resultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = resultInfo.status;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 251), resultInfo.status);
        }
        int i = resultInfo.errorCode;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 225), i);
        }
        String str2 = resultInfo.errorReason;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 127), resultInfo.errorReason);
        }
        int i2 = resultInfo.resultType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 224), i2);
        }
        return jSONObject;
    }

    /**
     * A null input returns without changing the model. Otherwise all four fields are replaced, so
     * keys that are missing reset them to 0 or "".
     */
    private static void parseFields(ResultInfo resultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        resultInfo.status = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 239));
        // A JSON null arrives from optString as the text "null" and is cleared to "", and the
        // writer then skips it.
        if (JSONObject.NULL.toString().equals(resultInfo.status)) {
            resultInfo.status = "";
        }
        // An absent or non-numeric error code becomes 0, the value the writer leaves out.
        resultInfo.errorCode = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 99));
        resultInfo.errorReason = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(resultInfo.errorReason)) {
            resultInfo.errorReason = "";
        }
        // resultType is read the same way, so a missing key gives 0.
        resultInfo.resultType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 57));
    }
}

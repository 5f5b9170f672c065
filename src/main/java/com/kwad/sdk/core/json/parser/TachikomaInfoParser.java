/*
 * Converts the single int value of TachikomaInfo2 to and from a JSONObject. parseJson reads it
 * with optInt, giving 0 when the key is missing or not numeric. toJson writes it only when it is
 * non-zero, into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser2 {
    private static void readFromJson(TachikomaInfo2 tachikomaInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Reassigned whenever the source is non-null, so an absent key resets the value to 0.
        tachikomaInfo2.value = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 16));
    }

    private static JSONObject writeToJson(TachikomaInfo2 tachikomaInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero value adds no entry, so an unset model leaves the target unchanged.
        if (tachikomaInfo2.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 227), tachikomaInfo2.value);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not a TachikomaInfo2.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((TachikomaInfo2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaInfo2) jsonModel, jSONObject);
    }
}

/*
 * Moves the enabled flag and the integer type of TachikomaInfo4 between a JSONObject and the
 * model. parseJson reads both with defaults of false and 0, and toJson writes each one only when
 * it is set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        TachikomaInfo4 tachikomainfo4 = (TachikomaInfo4) jsonmodel;
        // With a null source the model keeps its current values rather than being reset.
        if (jsonobject == null) {
            return;
        } else {
            tachikomainfo4.enabled = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 214));
            tachikomainfo4.type = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 100));
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        TachikomaInfo4 tachikomainfo4 = (TachikomaInfo4) obj;
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomainfo4.enabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 80), tachikomainfo4.enabled);
        }
        // A type of 0 matches the default parseJson gives a missing key, so it is omitted.
        if (tachikomainfo4.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 213), tachikomainfo4.type);
        }
        return json;
    }

}

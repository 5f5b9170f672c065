/*
 * Maps the single int type of a TachikomaParams model to and from an org.json object, under keys
 * decoded at run time. Reads leave the model alone for a null json and set type to 0 when the key
 * is missing or not numeric. Writes leave out a 0 type, so the output can be an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

/* Reads and writes TachikomaParams as JSON; a zero type is not written. */
public final class TachikomaParamsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaParams) model, json);
    }

    private static void readFields(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaParams.type = json.optInt(NativeStringDecoder.decode(new byte[]{}, 251));
    }

    private static JSONObject writeFields(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // With type 0 nothing is added, and the given or new object is returned unchanged.
        if (tachikomaParams.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 123), tachikomaParams.type);
        }
        return json;
    }
}

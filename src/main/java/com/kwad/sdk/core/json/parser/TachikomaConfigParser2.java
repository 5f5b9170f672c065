/*
 * Reads and writes the single int value of a TachikomaConfig and treats 0 as absent. parseJson
 * stores 0 for a missing key, and toJson writes the key only when the value is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaConfigParser2 implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final TachikomaConfig tachikomaConfig = (TachikomaConfig) model;
        if (json == null) {
            return;
        }

        // optInt converts numeric strings and truncates fractional numbers, so 2.7 becomes 2.
        tachikomaConfig.value = json.optInt(StringCipher.decode(new byte[]{}, 181));
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final TachikomaConfig tachikomaConfig = (TachikomaConfig) model;
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        // When json is given, the value is added to the caller's own object.
        if (tachikomaConfig.value != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 6), tachikomaConfig.value);
        }

        return resultJson;
    }
}

/*
 * Reads and writes the count of a TachikomaCount. Here toJson writes the count every time, and
 * parseJson supplies its own fallback when the key is missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCount;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaCountParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final TachikomaCount tachikomaCount = (TachikomaCount) model;
        if (json == null) {
            return;
        }

        // The fallback for optInt is built by parsing a decoded string with new Integer, which
        // throws NumberFormatException if that string is not an integer. This parse runs on every
        // call, even when the key is present.
        tachikomaCount.count = json.optInt(StringCipher.decode(new byte[]{}, 239), new Integer(StringDecodeKt.decodeString(new byte[]{}, 7)));
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final TachikomaCount tachikomaCount = (TachikomaCount) model;
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        // There is no zero check here, so a count of 0 still appears in the output.
        JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 79), tachikomaCount.count);

        return resultJson;
    }
}

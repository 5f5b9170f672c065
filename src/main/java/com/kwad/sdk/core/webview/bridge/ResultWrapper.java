/*
 * Wraps any JsonModel payload in an envelope whose result code is fixed at 1, and serializes that
 * code beside the payload.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.runtime.TextDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {

    public final int result;
    public final JsonModel payload;

    public ResultWrapper(final JsonModel payload) {
        // The code is not a constructor argument, so every wrapper carries 1 whatever its payload
        // holds.
        this.result = 1;
        this.payload = payload;
    }

    @Override
    public final void parseJson(@Nullable org.json.JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject result = new JSONObject();
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 101), this.result);
        // The payload goes in as its own entry under a second key, next to the code.
        JsonUtils.putJsonModel(result, StringDecodeKt.decodeString(new byte[]{}, 181), payload);
        return result;
    }
}

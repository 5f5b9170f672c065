/*
 * Immutable bridge result that pairs an integer code with a message and only serializes outward,
 * so parsing has no effect.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.runtime.TextDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ResultInfo implements JsonModel {
    private final int result;
    private final String message;

    public ResultInfo(final int result, final String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        // Writes the code and the message under two keys into a new object on each call.
        final JSONObject result = new JSONObject();
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 5), this.result);
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 46), message);
        return result;
    }

}

/*
 * Holds three strings of a bridge message (a session id, a payload and a callback id) and copies
 * them between a JSONObject and these public fields in both directions.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.runtime.TextDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PageInfo2 implements JsonModel {
    public String sessionId;
    public String data;
    public String callbackId;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null object returns early and leaves all three fields as they were, so a reused
        // instance keeps its earlier values.
        if (json == null) {
            return;
        }
        // optString returns an empty string instead of null for an absent key, so after parsing a
        // non-null object each field is non-null.
        sessionId = json.optString(TextDecoder.decode(new byte[]{}, 58));
        data = json.optString(StringDecodeKt.decodeString(new byte[]{}, 206));
        callbackId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 47));
    }

    @Override
    public final JSONObject toJson() {
        // A new object is built on each call, so later changes to the fields never touch JSON
        // returned earlier.
        final JSONObject result = new JSONObject();
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 198), sessionId);
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 198), data);
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 146), callbackId);
        return result;
    }

}

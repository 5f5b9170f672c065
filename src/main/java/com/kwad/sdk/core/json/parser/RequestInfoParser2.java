/*
 * Moves the request id, session id, request type and retry count of a RequestInfo between the
 * model and JSON, following the same opt*-read and skip-defaults-on-write pattern as the sibling
 * parsers. Strings read as the text "null" are reset to "", and zero ints and empty strings are
 * left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.ByteStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RequestInfoParser2 implements JsonParser2 {
    @Override
    public final void parse(JsonModel model, JSONObject object) {
        parseFields((RequestInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((RequestInfo) model, object);
    }

    private static void parseFields(RequestInfo requestInfo, JSONObject object) {
        // Returning early on null keeps any previously set ids instead of clearing them.
        if (object == null) {
            return;
        }
        requestInfo.requestId = object.optString(ByteStringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(requestInfo.requestId)) {
            requestInfo.requestId = "";
        }

        requestInfo.sessionId = object.optString(StringDecodeKt.decodeString(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(requestInfo.sessionId)) {
            requestInfo.sessionId = "";
        }

        // Missing or non-numeric values give 0, which toJsonFields then treats as unset and omits.
        requestInfo.requestType = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 90));
        requestInfo.retryCount = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 28));
    }

    private static JSONObject toJsonFields(RequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // An id of null or "" is not written, so parsing the output yields "" again rather than
        // null.
        if (requestInfo.requestId != null && !requestInfo.requestId.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 3), requestInfo.requestId);
        }

        if (requestInfo.sessionId != null && !requestInfo.sessionId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 215), requestInfo.sessionId);
        }

        if (requestInfo.requestType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 20), requestInfo.requestType);
        }

        if (requestInfo.retryCount != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 209), requestInfo.retryCount);
        }
        // Returns the caller's object, now holding the written keys, or the new one made above.
        return json;
    }
}

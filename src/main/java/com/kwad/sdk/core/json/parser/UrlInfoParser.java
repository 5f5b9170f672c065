/*
 * Serializes the url, host, HTTP status code, error message and request type of a NetworkRecord to
 * JSON and reads them back, through casting JsonParser2 entry points that call two private static
 * helpers. Parsing uses opt* getters with "null" text reset to "", and writing drops fields at 0,
 * null or "", so these default values do not appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.ByteStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class UrlInfoParser implements JsonParser2 {
    @Override
    public final void parse(JsonModel model, JSONObject object) {
        parseFields((NetworkRecord) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((NetworkRecord) model, object);
    }

    private static void parseFields(NetworkRecord networkRecord, JSONObject object) {
        // With a null object the record is left untouched.
        if (object == null) {
            return;
        }
        networkRecord.url = object.optString(ByteStringDecoder.decode(new byte[]{}, 165));
        // A key holding JSON null makes optString return "null", which is mapped to "" here so
        // callers see the same value as for a missing key.
        if (JSONObject.NULL.toString().equals(networkRecord.url)) {
            networkRecord.url = "";
        }

        networkRecord.host = object.optString(StringDecodeKt.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(networkRecord.host)) {
            networkRecord.host = "";
        }

        // httpCode becomes 0 when the key is absent, so a missing status cannot be told apart from
        // an explicit 0.
        networkRecord.httpCode = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 247));
        networkRecord.errorMsg = object.optString(StringDecodeKt.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(networkRecord.errorMsg)) {
            networkRecord.errorMsg = "";
        }

        networkRecord.requestType = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 52));
    }

    private static JSONObject toJsonFields(NetworkRecord networkRecord, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (networkRecord.url != null && !networkRecord.url.equals("")) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 3), networkRecord.url);
        }

        if (networkRecord.host != null && !networkRecord.host.equals("")) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 250), networkRecord.host);
        }

        // A code of 0 is skipped, matching how parsing fills a missing code.
        if (networkRecord.httpCode != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 124), networkRecord.httpCode);
        }

        if (networkRecord.errorMsg != null && !networkRecord.errorMsg.equals("")) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 250), networkRecord.errorMsg);
        }

        if (networkRecord.requestType != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 134), networkRecord.requestType);
        }
        // The same object the caller passed is returned when it was non-null, with its existing
        // keys kept.
        return object;
    }
}

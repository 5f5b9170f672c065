/*
 * Serializes AdLogStatusInfo, a flat record of seven numbers, a string and a boolean, to and from
 * a JSONObject under the JsonParser2 contract. Every read uses the plain opt getter, so a missing
 * key gives 0, 0L, false or an empty string. toJson mirrors this by writing a key only when its
 * value differs from that default. Output stays short, and parsing the output restores the same
 * field values, except that a null errorMsg comes back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.AdLogStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLogStatusSerializer implements JsonParser2 {
    private static void parseFields(AdLogStatusInfo adLogStatusInfo, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was, including values from an
        // earlier parse.
        if (jSONObject == null) {
            return;
        }
        adLogStatusInfo.status = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 143));
        adLogStatusInfo.type = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 129));
        // optInt also coerces a numeric string or a double, so a stored 3.9 becomes 3 by
        // truncation.
        adLogStatusInfo.retryCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 217));
        adLogStatusInfo.errorCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 222));
        adLogStatusInfo.errorMsg = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 4));
        // optString gives the text "null" for a JSON null value; clearing it keeps toJson from
        // writing that text back as a message.
        if (JSONObject.NULL.toString().equals(adLogStatusInfo.errorMsg)) {
            adLogStatusInfo.errorMsg = "";
        }
        adLogStatusInfo.totalCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 134));
        adLogStatusInfo.failCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 103));
        // duration is read as a long, so values beyond the int range survive; optLong gives 0 when
        // the key is absent.
        adLogStatusInfo.duration = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 100));
        adLogStatusInfo.flag = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 42));
    }

    private static JSONObject toJson(AdLogStatusInfo adLogStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Worked case: status 0, errorCode 5 and errorMsg "" produce an object holding only the
        // errorCode key; parsing it back sets status to 0 and errorMsg to an empty string again.
        if (adLogStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 162), adLogStatusInfo.status);
        }
        if (adLogStatusInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 215), adLogStatusInfo.type);
        }
        if (adLogStatusInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 66), adLogStatusInfo.retryCount);
        }
        if (adLogStatusInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 31), adLogStatusInfo.errorCode);
        }
        if (adLogStatusInfo.errorMsg != null && !adLogStatusInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 110), adLogStatusInfo.errorMsg);
        }
        if (adLogStatusInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 182), adLogStatusInfo.totalCount);
        }
        if (adLogStatusInfo.failCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 235), adLogStatusInfo.failCount);
        }
        if (adLogStatusInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 184), adLogStatusInfo.duration);
        }
        // flag is written only when true, since an absent key already reads as false.
        if (adLogStatusInfo.flag) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 115), adLogStatusInfo.flag);
        }
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdLogStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogStatusInfo) jsonModel, jSONObject);
    }
}

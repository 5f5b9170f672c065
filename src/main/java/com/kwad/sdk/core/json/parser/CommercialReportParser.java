/*
 * Reads and writes the status, response code, request id, request URL and request type of a
 * CommercialReportInfo as JSON. parseJson and toJson cast the JsonModel to CommercialReportInfo
 * and hand off to static helpers. Reading uses optInt for the ints and optString for the strings.
 * toJson omits zero ints and empty strings, so an omitted field parses back to the same default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialReportParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillCommercialReportFromJson((CommercialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildCommercialReportJson((CommercialReportInfo) jsonModel, jsonObject);
    }

    /**
     * A null object is ignored. Otherwise all five fields are overwritten: missing or non-numeric
     * ints become 0 and missing strings become empty.
     */
    private static void fillCommercialReportFromJson(CommercialReportInfo commercialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialReportInfo.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 57));
        commercialReportInfo.responseCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 159));
        commercialReportInfo.requestId = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 175));
        // Maps the text "null", which optString can give for a JSON null, to an empty string so
        // that buildCommercialReportJson later skips it.
        if (JSONObject.NULL.toString().equals(commercialReportInfo.requestId)) {
            commercialReportInfo.requestId = "";
        }
        commercialReportInfo.requestUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(commercialReportInfo.requestUrl)) {
            commercialReportInfo.requestUrl = "";
        }
        commercialReportInfo.requestType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 172));
    }

    /**
     * Example: with status = 200, responseCode = 0, requestId "abc", an empty requestUrl and
     * requestType = 0, only status and requestId are written. A passed object keeps any keys it
     * already had.
     */
    private static JSONObject buildCommercialReportJson(CommercialReportInfo commercialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 83), commercialReportInfo.status);
        }
        if (commercialReportInfo.responseCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 188), commercialReportInfo.responseCode);
        }
        String str = commercialReportInfo.requestId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 113), commercialReportInfo.requestId);
        }
        String str2 = commercialReportInfo.requestUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 147), commercialReportInfo.requestUrl);
        }
        if (commercialReportInfo.requestType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 28), commercialReportInfo.requestType);
        }
        return jSONObject;
    }
}

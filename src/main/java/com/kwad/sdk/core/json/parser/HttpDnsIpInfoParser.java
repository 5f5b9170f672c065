/*
 * Reads and writes the ip string and integer weight of an HttpDnsInfo.IpInfo as JSON, with
 * parseJson and toJson delegating to the private helpers after a cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class HttpDnsIpInfoParser implements JsonParser2 {

    private static void readInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ipInfo.ip = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 140));
        // optString turns a JSON null into the text "null". This maps it back to an empty string,
        // so callers see a missing ip as "".
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 15));
    }

    private static JSONObject writeInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty ip is omitted, as is a weight of 0, so such fields are absent rather
        // than written as defaults.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 81), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 87), ipInfo.weight);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readInfo((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }
}

/*
 * Maps the template URL, version text, numeric version code and checksum text of a MatrixTemplate
 * to and from JSON. Each of the three strings goes through optString, with a JSON null turned into
 * "". The version code goes through optLong, with 0 as its default. toJson writes a key only for a
 * non-empty string or a non-zero code, so defaults drop out and read back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTemplate) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTemplate) obj, json);
    }

    private static void readFields(AdMatrixInfo.MatrixTemplate instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.templateUrl = json.optString(StringDecodeKt.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(instance.templateUrl)) {
            instance.templateUrl = "";
        }
        instance.templateVersion = json.optString(NativeStringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(instance.templateVersion)) {
            instance.templateVersion = "";
        }
        // optLong accepts a numeric string as well, so "42" reads as 42; a missing key gives 0.
        instance.templateVersionCode = json.optLong(StringDecodeKt.decode(new byte[]{}, 176));
        instance.templateMd5 = json.optString(NativeStringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(instance.templateMd5)) {
            instance.templateMd5 = "";
        }
    }

    /**
     * When json is null a new object is built. Otherwise the caller's own object is filled in and
     * returned, so the caller and the result share one instance.
     */
    private static JSONObject writeFields(AdMatrixInfo.MatrixTemplate instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.templateUrl != null && !instance.templateUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 64), instance.templateUrl);
        }
        if (instance.templateVersion != null && !instance.templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 110), instance.templateVersion);
        }
        // Zero is skipped for the same reason as empty strings: it is what a missing key reads
        // back as.
        if (instance.templateVersionCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 123), instance.templateVersionCode);
        }
        if (instance.templateMd5 != null && !instance.templateMd5.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 76), instance.templateMd5);
        }
        return json;
    }
}

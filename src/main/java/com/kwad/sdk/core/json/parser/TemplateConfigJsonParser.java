/*
 * Converts a template configuration of three text fields, an H5 address, version and checksum,
 * between TemplateConfig and JSON. Parsing uses optString and replaces the literal "null" that a
 * JSON null yields with an empty string. Building writes each field only when it is non-null and
 * non-empty, so unset fields produce no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TemplateConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplateConfig((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTemplateConfig((TemplateConfig) jsonModel, jSONObject);
    }

    private static void parseTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
        // A null source leaves all three fields untouched.
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 149));
        // A source value of JSON null reads as the text "null" and is stored as "" instead; a real
        // string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 192));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 171));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    private static JSONObject buildTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
        // With no target supplied a new object is created, so the return value is always the
        // object that was filled.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = templateConfig.h5Url;
        // For example, h5Url "" and h5Version "2" write only the version key; a null h5Checksum is
        // skipped as well.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 89), templateConfig.h5Url);
        }
        String str2 = templateConfig.h5Version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 173), templateConfig.h5Version);
        }
        String str3 = templateConfig.h5Checksum;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 105), templateConfig.h5Checksum);
        }
        return jSONObject;
    }
}

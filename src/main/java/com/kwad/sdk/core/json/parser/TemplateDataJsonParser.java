package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TemplateDataJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readTemplateData((AdMatrixInfo.TemplateData) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeTemplateData((AdMatrixInfo.TemplateData) b_, jsonObject);
	}

	private static void readTemplateData(final AdMatrixInfo.TemplateData templateData, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		templateData.templateShowTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 78));
		templateData.templateDelayTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 194));
		templateData.data = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 137));
		// A JSON null arrives from optString as the text "null"; it is turned into an empty string
		// to match the writer's omission rule.
		if (JSONObject.NULL.toString().equals(templateData.data)) {
			templateData.data = "";
		}
	}

	private static JSONObject writeTemplateData(final AdMatrixInfo.TemplateData templateData, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (templateData.templateShowTime != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 82), templateData.templateShowTime);
		}
		if (templateData.templateDelayTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 156), templateData.templateDelayTime);
		}
		// Both null and "" count as absent, so either one reads back as "", not null.
		if (templateData.data != null && !templateData.data.equals("")) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 154), templateData.data);
		}
		return jsonObject;
	}
}

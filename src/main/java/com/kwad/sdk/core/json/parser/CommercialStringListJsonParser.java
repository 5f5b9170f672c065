package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialStringListJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readStringList((CommercialReporter.ReportConfig) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeStringList((CommercialReporter.ReportConfig) b_, jsonObject);
	}

	private static void readStringList(final CommercialReporter.ReportConfig reportConfig, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A fresh list replaces any old one on every non-null read, so a missing array yields an
		// empty list, never null.
		reportConfig.keywords = new ArrayList<>();
		final JSONArray optJSONArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 167));
		if (optJSONArray != null) {
			for (int i = 0; i < optJSONArray.length(); ++i) {
				// Each element is cast to String, so a number or nested object in the array throws
				// ClassCastException.
				reportConfig.keywords.add((String) optJSONArray.opt(i));
			}
		}
	}

	private static JSONObject writeStringList(final CommercialReporter.ReportConfig reportConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// The list is passed without a null or empty check, unlike the zero checks in the sibling
		// parsers.
		JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 210), reportConfig.keywords);
		return jsonObject;
	}
}

/*
 * Converts TachikomaUnit between a JSONObject and its fields: two boolean flags, an int show time
 * and a long time value. The public overrides cast the JsonModel and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaUnit;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaUnitParser implements JsonParser2 {
	private static void parseJson(TachikomaUnit data, JSONObject json) {
		if (json == null) {
			return;
		}
		// Missing keys read as false or 0 through the opt calls; a null json returns before any
		// field changes.
		data.primaryFlag = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 127));
		data.secondaryFlag = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 131));
		data.showTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 113));
		data.timeValue = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 108));
	}

	private static JSONObject toJson(TachikomaUnit data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Only true flags and non-zero numbers are written, so a unit with primaryFlag false and
		// showTime 5 produces a single int entry. A null json is replaced by a new object.
		if (data.primaryFlag) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 217), data.primaryFlag);
		}
		if (data.secondaryFlag) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 236), data.secondaryFlag);
		}
		if (data.showTime != 0) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 96), data.showTime);
		}
		if (data.timeValue != 0L) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 231), data.timeValue);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((TachikomaUnit)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((TachikomaUnit)jsonModel, jsonObject);
	}
}

/*
 * Maps AdProductInfo.SpikeInfo, a long end time and two int stock counts, to and from a
 * JSONObject. The public overrides cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SpikeInfoParser implements JsonParser2 {
	private static void parseJson(AdProductInfo.SpikeInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		// Missing keys read as 0 through optLong and optInt; a null json returns before any
		// assignment.
		data.endTime = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 97));
		data.soldStock = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 97));
		data.originalStock = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 146));
	}

	private static JSONObject toJson(AdProductInfo.SpikeInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Zero counts and times are omitted, so soldStock 0 writes nothing while soldStock 12 adds
		// one int entry. A null json is replaced by a new object.
		if (data.endTime != 0L) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 117), data.endTime);
		}
		if (data.soldStock != 0) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 59), data.soldStock);
		}
		if (data.originalStock != 0) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 84), data.originalStock);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((AdProductInfo.SpikeInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdProductInfo.SpikeInfo)jsonModel, jsonObject);
	}
}

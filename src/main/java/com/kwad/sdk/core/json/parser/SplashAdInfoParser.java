/*
 * Maps StatusInfo.SplashAdInfo, a daily show count and a nested SplashStyleControl, to and from a
 * JSONObject. The nested part is delegated to the model's own parseJson, and the public overrides
 * cast the JsonModel before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonParser2 {
	private static void parseJson(StatusInfo.SplashAdInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		data.dailyShowCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 42));
		// The nested control is replaced with a new instance on each parse. It receives null when
		// the key is absent or its value is not a JSON object.
		data.splashStyleControl = new StatusInfo.SplashStyleControl();
		data.splashStyleControl.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 48)));
	}

	private static JSONObject toJson(StatusInfo.SplashAdInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A count of 0 is omitted; the nested control is handed to putModel with no null check.
		if (data.dailyShowCount != 0) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 230), data.dailyShowCount);
		}
		JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 207), data.splashStyleControl);
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((StatusInfo.SplashAdInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((StatusInfo.SplashAdInfo)jsonModel, jsonObject);
	}
}

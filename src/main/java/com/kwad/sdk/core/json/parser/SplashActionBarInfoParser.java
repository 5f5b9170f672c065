/*
 * Converts AdMatrixInfo.SplashActionBarInfo between a JSONObject and its fields: a title string
 * and a nested DownloadTexts model, whose own parseJson handles the nested object. The public
 * overrides cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonParser2 {
	private static void parseJson(AdMatrixInfo.SplashActionBarInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		data.title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 53));
		if (JSONObject.NULL.toString().equals(data.title)) {
			data.title = "";
		}
		// A new DownloadTexts is created on each parse. It receives the nested object from
		// optJSONObject, which is null when the key is absent or not an object.
		data.downloadTexts = new AdMatrixInfo.DownloadTexts();
		data.downloadTexts.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 150)));
	}

	private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (data.title != null && !data.title.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 71), data.title);
		}
		// The nested model goes to putModel with no null check, while title is written only when
		// non-empty.
		JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 134), data.downloadTexts);
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((AdMatrixInfo.SplashActionBarInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdMatrixInfo.SplashActionBarInfo)jsonModel, jsonObject);
	}
}

/*
 * Reads and writes the angle list of AdMatrixInfo.SlideInfo through a JSONObject. The public
 * overrides cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoParser implements JsonParser2 {
	private static void parseJson(AdMatrixInfo.SlideInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		// The list is replaced on every parse that gets a non-null json, so earlier entries are
		// dropped, and a missing array leaves it empty. Each element must already be an Integer,
		// or the cast throws ClassCastException.
		data.angle = new ArrayList<>();
		JSONArray angleArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 149));
		if (angleArray != null) {
			for (int i = 0; i < angleArray.length(); i++) {
				data.angle.add((Integer) angleArray.opt(i));
			}
		}
	}

	private static JSONObject toJson(AdMatrixInfo.SlideInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The list is written with no null or emptiness check.
		JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 199), data.angle);
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((AdMatrixInfo.SlideInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdMatrixInfo.SlideInfo)jsonModel, jsonObject);
	}
}

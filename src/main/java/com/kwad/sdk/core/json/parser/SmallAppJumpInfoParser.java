/*
 * Converts AdInfo.SmallAppJumpInfo, which holds three string fields, between those fields and a
 * JSONObject. The public overrides cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SmallAppJumpInfoParser implements JsonParser2 {
	private static void parseJson(AdInfo.SmallAppJumpInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key reads as the empty string, and the JSONObject.NULL text that optString
		// gives for a JSON null is also mapped to empty. Each field therefore ends up non-null
		// after a parse of a non-null json.
		data.smallAppJumpUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 224));
		if (JSONObject.NULL.toString().equals(data.smallAppJumpUrl)) {
			data.smallAppJumpUrl = "";
		}
		data.originId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 104));
		if (JSONObject.NULL.toString().equals(data.originId)) {
			data.originId = "";
		}
		data.mediaSmallAppId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 108));
		if (JSONObject.NULL.toString().equals(data.mediaSmallAppId)) {
			data.mediaSmallAppId = "";
		}
	}

	private static JSONObject toJson(AdInfo.SmallAppJumpInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Only non-null, non-empty strings are written; for example, originId "" adds nothing to
		// the object.
		if (data.smallAppJumpUrl != null && !data.smallAppJumpUrl.equals("")) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 49), data.smallAppJumpUrl);
		}
		if (data.originId != null && !data.originId.equals("")) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 88), data.originId);
		}
		if (data.mediaSmallAppId != null && !data.mediaSmallAppId.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 219), data.mediaSmallAppId);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((AdInfo.SmallAppJumpInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdInfo.SmallAppJumpInfo)jsonModel, jsonObject);
	}
}

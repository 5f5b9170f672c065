/*
 * Converts an AdBid between a JSONObject and its fields: parseJson reads two longs, an int and two
 * strings, and toJson writes back only values that differ from their defaults. Every key is
 * produced at run time by a decoder call. The public overrides cast the JsonModel to AdBid and
 * delegate to the static pair, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdBidParser implements JsonParser2 {
	/**
	 * A null json returns before any assignment, so the model keeps its previous values; missing
	 * keys read as 0 or the empty string through the opt calls.
	 */
	private static void parseJson(AdBid data, JSONObject json) {
		if (json == null) {
			return;
		}
		data.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 225));
		data.ecpm = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 57));
		data.bidEcpm = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 166));
		data.winNoticeUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 85));
		// For a JSON null, optString returns the text of JSONObject.NULL, so that text is mapped
		// to the empty string. A literal string with the same text is cleared as well.
		if (JSONObject.NULL.toString().equals(data.winNoticeUrl)) {
			data.winNoticeUrl = "";
		}
		data.materialId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 46));
		if (JSONObject.NULL.toString().equals(data.materialId)) {
			data.materialId = "";
		}
	}

	/**
	 * A null json gets a new object; otherwise entries are added to the caller's object, which is
	 * returned. Zero or empty fields are skipped: ecpm 0 writes nothing, while ecpm 1500 writes
	 * one entry.
	 */
	private static JSONObject toJson(AdBid data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (data.creativeId != 0L) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 27), data.creativeId);
		}
		if (data.ecpm != 0L) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 215), data.ecpm);
		}
		if (data.bidEcpm != 0) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 7), data.bidEcpm);
		}
		if (data.winNoticeUrl != null && !data.winNoticeUrl.equals("")) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 127), data.winNoticeUrl);
		}
		if (data.materialId != null && !data.materialId.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 54), data.materialId);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((AdBid)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((AdBid)jsonModel, jsonObject);
	}
}

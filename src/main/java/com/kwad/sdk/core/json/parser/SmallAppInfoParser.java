/*
 * Maps SmallAppInfo to and from a JSONObject: one int status and six string fields. parseJson
 * reads every key with opt defaults (0 or the empty string) and turns a JSON null into the empty
 * string. toJson writes status only when it is non-zero and each string only when it is non-null
 * and non-empty. The public overrides cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SmallAppInfoParser implements JsonParser2 {
	/**
	 * A null json returns before any field is assigned, so the model keeps its previous values.
	 */
	private static void parseJson(SmallAppInfo data, JSONObject json) {
		if (json == null) {
			return;
		}
		data.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 47));
		data.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 62));
		// Every string field below follows the same rule: the text of JSONObject.NULL, which
		// optString yields for a JSON null, becomes the empty string.
		if (JSONObject.NULL.toString().equals(data.url)) {
			data.url = "";
		}
		data.info = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 9));
		if (JSONObject.NULL.toString().equals(data.info)) {
			data.info = "";
		}
		data.detail = json.optString(StringDecodeKt.decodeString(new byte[]{}, 229));
		if (JSONObject.NULL.toString().equals(data.detail)) {
			data.detail = "";
		}
		data.note = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 238));
		if (JSONObject.NULL.toString().equals(data.note)) {
			data.note = "";
		}
		data.extra = json.optString(StringDecodeKt.decodeString(new byte[]{}, 33));
		if (JSONObject.NULL.toString().equals(data.extra)) {
			data.extra = "";
		}
		data.payload = json.optString(StringDecodeKt.decodeString(new byte[]{}, 88));
		if (JSONObject.NULL.toString().equals(data.payload)) {
			data.payload = "";
		}
	}

	/**
	 * With a null json, a new object is created and returned; otherwise the caller's object
	 * receives the entries. A string field holding "" is omitted, so a value parsed from a missing
	 * key does not come back out.
	 */
	private static JSONObject toJson(SmallAppInfo data, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (data.status != 0) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 63), data.status);
		}
		if (data.url != null && !data.url.equals("")) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 146), data.url);
		}
		if (data.info != null && !data.info.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 220), data.info);
		}
		if (data.detail != null && !data.detail.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 212), data.detail);
		}
		if (data.note != null && !data.note.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 220), data.note);
		}
		if (data.extra != null && !data.extra.equals("")) {
			JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 43), data.extra);
		}
		if (data.payload != null && !data.payload.equals("")) {
			JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 89), data.payload);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseJson((SmallAppInfo)jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return toJson((SmallAppInfo)jsonModel, jsonObject);
	}
}

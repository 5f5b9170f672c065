package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readUnDownloadConf((AdInfo.UnDownloadConf) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeUnDownloadConf((AdInfo.UnDownloadConf) b_, jsonObject);
	}

	private static void readUnDownloadConf(final AdInfo.UnDownloadConf unDownloadConf, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// Each non-null read builds a new region object, replacing any earlier one, and lets it
		// parse its own child object.
		unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
		unDownloadConf.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 222)));
	}

	private static JSONObject writeUnDownloadConf(final AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Written with putModel without a null check on the nested model.
		JsonUtils.putModel(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 73), unDownloadConf.unDownloadRegionConf);
		return jsonObject;
	}
}

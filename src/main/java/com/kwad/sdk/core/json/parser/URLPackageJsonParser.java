package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class URLPackageJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readUrlPackage((URLPackage) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeUrlPackage((URLPackage) b_, jsonObject);
	}

	private static void readUrlPackage(final URLPackage urlPackage, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		urlPackage.page = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 175));
		urlPackage.identity = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 152));
		// optString gives the text "null" for a JSON null, so it is mapped to "" to keep identity
		// non-null.
		if (JSONObject.NULL.toString().equals(urlPackage.identity)) {
			urlPackage.identity = "";
		}
	}

	private static JSONObject writeUrlPackage(final URLPackage urlPackage, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// A page of 0 is indistinguishable from no page after a round trip.
		if (urlPackage.page != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 236), urlPackage.page);
		}
		if (urlPackage.identity != null && !urlPackage.identity.equals("")) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 93), urlPackage.identity);
		}
		return jsonObject;
	}
}

/*
 * Copies a close-result model's two int fields to and from a JSONObject; parseJson and toJson cast
 * the generic model to that concrete type, so any other model type throws ClassCastException, then
 * delegate to a static reader or writer. Only non-zero values are written, and optInt gives 0 for
 * an absent key, so a zero still reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.webview.plugin.InsertScreenCloseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdComponentConfigJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readAdComponentConfig((InsertScreenCloseHandler.CloseResult) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeAdComponentConfig((InsertScreenCloseHandler.CloseResult) b_, jsonObject);
	}

	private static void readAdComponentConfig(final InsertScreenCloseHandler.CloseResult closeResult, final JSONObject jsonObject) {
		// A null object leaves the model's current values untouched rather than resetting them.
		if (jsonObject == null) {
			return;
		}
		closeResult.closeType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 172));
		closeResult.remainingSeconds = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 130));
	}

	private static JSONObject writeAdComponentConfig(final InsertScreenCloseHandler.CloseResult closeResult, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (closeResult.closeType != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 64), closeResult.closeType);
		}
		if (closeResult.remainingSeconds != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 132), closeResult.remainingSeconds);
		}
		return jsonObject;
	}
}

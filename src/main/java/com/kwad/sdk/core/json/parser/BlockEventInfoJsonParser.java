package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class BlockEventInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readBlockEventInfo((BlockEvent.BlockEventInfo) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeBlockEventInfo((BlockEvent.BlockEventInfo) b_, jsonObject);
	}

	private static void readBlockEventInfo(final BlockEvent.BlockEventInfo blockEventInfo, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		blockEventInfo.timestamp = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 219));
		// Unlike the other fields, an absent or non-numeric entry falls back to a default parsed
		// from a decoded string with the Integer constructor, which throws NumberFormatException
		// if that string is not a whole number.
		blockEventInfo.repeatCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 121), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 150)).intValue());
		blockEventInfo.isBlocked = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 195));
		blockEventInfo.stackTrace = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 55));
		// optString returns the text "null" for a JSON null value; this maps it, and an actual
		// "null" string, to empty.
		if (JSONObject.NULL.toString().equals(blockEventInfo.stackTrace)) {
			blockEventInfo.stackTrace = "";
		}
		blockEventInfo.duration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 207));
	}

	private static JSONObject writeBlockEventInfo(final BlockEvent.BlockEventInfo blockEventInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (blockEventInfo.timestamp != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 173), blockEventInfo.timestamp);
		}
		// Written even when zero, so a zero count is kept instead of being replaced by the
		// reader's default.
		JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 242), blockEventInfo.repeatCount);
		if (blockEventInfo.isBlocked) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 193), blockEventInfo.isBlocked);
		}
		if (blockEventInfo.stackTrace != null && !blockEventInfo.stackTrace.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 252), blockEventInfo.stackTrace);
		}
		if (blockEventInfo.duration != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 60), blockEventInfo.duration);
		}
		return jsonObject;
	}
}

package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadTimerConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ThreadTaskConfigJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readThreadTaskConfig((ThreadTimerConfig) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeThreadTaskConfig((ThreadTimerConfig) b_, jsonObject);
	}

	private static void readThreadTaskConfig(final ThreadTimerConfig threadTimerConfig, final JSONObject jsonObject) {
		// A null object leaves all three fields untouched, while a non-null object without a key
		// resets that field to 0.
		if (jsonObject == null) {
			return;
		}
		threadTimerConfig.timerType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 129));
		threadTimerConfig.taskCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 82));
		threadTimerConfig.interval = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 176));
	}

	private static JSONObject writeThreadTaskConfig(final ThreadTimerConfig threadTimerConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (threadTimerConfig.timerType != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 91), threadTimerConfig.timerType);
		}
		if (threadTimerConfig.taskCount != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 125), threadTimerConfig.taskCount);
		}
		if (threadTimerConfig.interval != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 253), threadTimerConfig.interval);
		}
		return jsonObject;
	}
}

package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ThreadConfigJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(final JsonModel b_, final JSONObject jsonObject) {
		readThreadConfig((ThreadConfig) b_, jsonObject);
	}

	@Override
	public final JSONObject toJson(final JsonModel b_, final JSONObject jsonObject) {
		return writeThreadConfig((ThreadConfig) b_, jsonObject);
	}

	private static void readThreadConfig(final ThreadConfig threadConfig, final JSONObject jsonObject) {
		// With a null object the reader returns early and every field keeps its prior value; a
		// non-null object overwrites all eleven fields, with 0 or "" for any key it lacks.
		if (jsonObject == null) {
			return;
		}
		threadConfig.name = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));
		// optString reports a JSON null as the text "null"; mapping it to "" keeps name non-null
		// and consistent with the writer, which skips empty names.
		if (JSONObject.NULL.toString().equals(threadConfig.name)) {
			threadConfig.name = "";
		}
		threadConfig.corePoolSize = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 195));
		threadConfig.maxPoolSize = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 53));
		// Read as int with optInt; a fractional JSON number such as 2.5 is truncated to 2.
		threadConfig.keepAliveTime = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 139));
		threadConfig.queueSize = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 198));
		// delay, timeout, interval and startTime use optLong so values past the int range are
		// kept, while the counts and mode use optInt.
		threadConfig.delay = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 223));
		threadConfig.timeout = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 110));
		threadConfig.interval = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 92));
		threadConfig.retryCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 118));
		threadConfig.startTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 4));
		threadConfig.mode = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 94));
	}

	private static JSONObject writeThreadConfig(final ThreadConfig threadConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// A null or empty name is omitted, and either reads back as "".
		if (threadConfig.name != null && !threadConfig.name.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 79), threadConfig.name);
		}
		if (threadConfig.corePoolSize != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 22), threadConfig.corePoolSize);
		}
		if (threadConfig.maxPoolSize != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 171), threadConfig.maxPoolSize);
		}
		if (threadConfig.keepAliveTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 187), threadConfig.keepAliveTime);
		}
		if (threadConfig.queueSize != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 101), threadConfig.queueSize);
		}
		if (threadConfig.delay != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 30), threadConfig.delay);
		}
		if (threadConfig.timeout != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 181), threadConfig.timeout);
		}
		if (threadConfig.interval != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 162), threadConfig.interval);
		}
		if (threadConfig.retryCount != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 154), threadConfig.retryCount);
		}
		if (threadConfig.startTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 58), threadConfig.startTime);
		}
		if (threadConfig.mode != 0) {
			JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 237), threadConfig.mode);
		}
		return jsonObject;
	}
}

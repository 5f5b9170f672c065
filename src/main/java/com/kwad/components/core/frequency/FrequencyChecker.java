/*
 * Decides whether a show may happen now, using a FrequencyRecord stored as JSON in private
 * SharedPreferences. When an entry exists, the record is parsed and checked against the configured
 * hour spacing and show limit. When no entry exists, the check passes and a first show is
 * recorded. The record is written back only when the check passes, so a refusal leaves the stored
 * state unchanged.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class FrequencyChecker {
	public static boolean checkFrequency(Context context) {
		// A null context returns false without touching storage.
		if (context == null) {
			return false;
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(NativeStringDecoder.decode(new byte[]{}, 20), Context.MODE_PRIVATE);
		FrequencyRecord frequencyRecord = new FrequencyRecord();
		boolean result;
		if (sharedPreferences.contains(StringDecodeKt.decode(new byte[]{}, 20))) {
			String savedRecord = sharedPreferences.getString(NativeStringDecoder.decode(new byte[]{}, 62), null);
			// An empty or unparsable saved string leaves lastShowTime at 0, so shouldShow passes
			// and records a first show.
			if (!TextUtils.isEmpty(savedRecord)) {
				try {
					frequencyRecord.parseJson(new JSONObject(savedRecord));
				} catch (Exception e) {
					Logger2.printStackTraceOnly(e);
				}
			}
			result = frequencyRecord.shouldShow(ConfigHelper.getFrequencyTime(), ConfigHelper.getShowCountLimit());
			CommonUtils.logBoolMessage(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 5)), result, StringDecodeKt.decode(new byte[]{}, 242));
		} else {
			Logger2.d(StringDecodeKt.decode(new byte[]{}, 85), NativeStringDecoder.decode(new byte[]{}, 204));
			//直接通过检查
			result = true;
			frequencyRecord.recordShow();
		}
		if (result) {
			sharedPreferences.edit().putString(NativeStringDecoder.decode(new byte[]{}, 25), frequencyRecord.toJson().toString()).apply();
		}
		return result;
	}

}

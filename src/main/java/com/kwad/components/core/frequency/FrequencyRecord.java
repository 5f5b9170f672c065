/*
 * Holds the last show time in epoch milliseconds and a show count, and decides whether another
 * show is allowed. shouldShow passes on a first show, on a new calendar day, or when enough hours
 * have passed and the count is within the limit. Every pass calls recordShow, which updates both
 * fields. The caller is responsible for persisting the changed record.
 */
package com.kwad.components.core.frequency;

import com.natives.codec.strings.NativeStringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

@KsJson
public class FrequencyRecord extends ResponseModel implements JsonModel {
	/**
	 * One static formatter renders both timestamps, so a "new day" means the two formatted strings
	 * differ.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecodeKt.decode(new byte[]{}, 111));

	public long lastShowTime;
	public int showCount;

	public final boolean shouldShow(int frequencyTime, int showCountLimit) {
		Logger2.d(StringDecodeKt.decode(new byte[]{}, 170), StringDecodeKt.decode(new byte[]{}, 192) + frequencyTime + NativeStringDecoder.decode(new byte[]{}, 60) + showCountLimit);
		//有上次显示记录时才检查频次，否则直接记录本次显示
		if (lastShowTime > 0) {
			long now = System.currentTimeMillis();

			String lastDate = dateFormat.format(new Date(lastShowTime));
			String nowDate = dateFormat.format(new Date(now));
			Logger2.d(NativeStringDecoder.decode(new byte[]{}, 48), NativeStringDecoder.decode(new byte[]{}, 244) + lastDate + NativeStringDecoder.decode(new byte[]{}, 125) + nowDate);
			//先检查是否到了新的一天
			if (!lastDate.equals(nowDate)) {
				// Resetting to 0 before recordShow makes the first show of the new day count as 1.
				showCount = 0;
				recordShow();
				return true;
			}

			// The long cast happens before multiplying, so large hour values do not overflow int.
			// Example: lastShowTime 1,000,000 with frequencyTime 2 gives a bound of 8,200,000. A
			// call at 8,200,001 with showCount 3 and limit 3 passes, and the count becomes 4.
			long bound = lastShowTime + (long) frequencyTime * 60 * 60 * 1000;
			CommonUtils.logIntMessageVoid(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 254)).append(bound).append(StringDecodeKt.decode(new byte[]{}, 135)), showCount, NativeStringDecoder.decode(new byte[]{}, 60));
			//距上次显示已超过frequencyTime小时，且今天的显示次数未超过上限
			if (bound < now && showCount <= showCountLimit) {
				recordShow();
				return true;
			} else {
				return false;
			}
		} else {
			recordShow();
			return true;
		}
	}

	/**
	 * Stamps the current time and increments the count. The record is only in memory until a
	 * caller saves it.
	 */
	public final void recordShow() {
		lastShowTime = System.currentTimeMillis();
		showCount++;
		CommonUtils.logIntMessageVoid(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 146)).append(lastShowTime).append(NativeStringDecoder.decode(new byte[]{}, 91)), showCount, NativeStringDecoder.decode(new byte[]{}, 141));
	}
}

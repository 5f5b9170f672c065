/*
 * Keeps a per-key count of shows for the current day in a preference store, as a JSON string
 * mapping a formatted date key to a count. recordShow bumps today's count, and isCapReached
 * compares it with the daily limit from settings. Empty keys are ignored and errors are swallowed,
 * so a failure means a show goes uncounted or the cap reads as not reached.
 */
package com.bytedance.sdk.openadsdk.core.frequency2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class FrequencyCap {
    private static void incrementDailyCount(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        IntPrefStore prefStore = NetClientFactory.newRequest(StringDecodeKt.decodeString(new byte[0], 177));
        try {
            String s = prefStore.getString(str, "");
            JSONObject jSONObject = TextUtils.isEmpty(s) ? new JSONObject() : new JSONObject(s);
            String todayKey = todayKey();
            // On the first show of a day, optInt gives 0 and the stored JSON becomes today's key
            // mapped to 1.
            int optInt = jSONObject.optInt(todayKey, 0);
            // Only today's counter is kept; earlier days are dropped.
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(todayKey, optInt + 1);
            prefStore.putString(str, jSONObject2.toString());
        } catch (Exception e) {
        }
    }
 
    public static void recordShow(String str) {
        incrementDailyCount(str);
    }

    public static boolean isCapReached(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        try {
            String s = NetClientFactory.newRequest(StringDecodeKt.decodeString(new byte[0], 72)).getString(str, "");
            if (TextUtils.isEmpty(s)) {
                return false;
            }

            // A limit of zero or less turns the cap off.
            int qk = SdkContext.getSettings().getDailyShowLimit();
            if (qk <= 0) {
                return false;
            }

            // With a limit of 3 and a stored count of 3 this is true; a count stored under
            // yesterday's key reads as 0, so the cap lifts when the date changes.
            return new JSONObject(s).optInt(todayKey(), 0) >= qk;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    private static String todayKey() {
        try {
            // A null return makes the put in incrementDailyCount fail inside its try, so that show
            // is not recorded.
            return new SimpleDateFormat(StringDecodeKt.decodeString(new byte[0], 41)).format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return null;
        }
    }
}

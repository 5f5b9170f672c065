/*
 * Keeps one JSON record in PreferenceStore that counts interstitial shows and closes for the
 * current calendar day, using lastShowTime to tell days apart. Each read or update parses the
 * stored string into a fresh instance, so nothing is held between calls. recordShow and
 * recordClose change that copy and write the whole record back. A new day is detected by
 * formatting both timestamps with one shared date pattern and comparing the strings. On a new day,
 * the counter being recorded restarts at 1 and the other counter is zeroed.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.utils.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class ShowCloseRecord extends BaseJsonModel {
    /**
     * One formatter serves every isSameDay call, and two times count as the same day exactly when
     * their formatted strings are equal.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 205));

    /**
     * -1 means nothing has been recorded yet, and isSameDay treats it as a different day.
     */
    public long lastShowTime = -1;
    public int dailyShowCount = 0;
    public int dailyCloseCount = 0;

    /**
     * Returns false when either time is zero or negative, or when formatting throws, so a missing
     * timestamp always counts as a new day.
     */
    private static boolean isSameDay(long first, long second) {
        if(first > 0 && second > 0) {
            try {
                return dateFormat.format(new Date(first)).equals(dateFormat.format(new Date(second)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return false;
    }

    /**
     * Returns the stored count without a date check, so yesterday's count is still returned until
     * recordShow or recordClose resets it. Empty or unparsable storage gives 0.
     */
    public static int getDailyShowCount() {
        String storeStr = PreferenceStore.getShowCloseRecord();
        if(TextUtils.isEmpty(storeStr)) {
            return 0;
        }
        ShowCloseRecord record = new ShowCloseRecord();
        try {
            record.parseJson(new JSONObject(storeStr));
            return record.dailyShowCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }

    /**
     * Same as getDailyShowCount but for closes, also without a date check.
     */
    public static int getDailyCloseCount() {
        String storeStr = PreferenceStore.getShowCloseRecord();
        if(TextUtils.isEmpty(storeStr)) {
            return 0;
        }
        ShowCloseRecord record = new ShowCloseRecord();
        try {
            record.parseJson(new JSONObject(storeStr));
            return record.dailyCloseCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }

    public static void recordShow(Context context) {
        String storeStr = PreferenceStore.getShowCloseRecord();
        ShowCloseRecord record = new ShowCloseRecord();
        // With nothing stored, a fresh record starts with one show and the close count at its
        // default of 0.
        if(TextUtils.isEmpty(storeStr)) {
            record.dailyShowCount += 1;
            record.lastShowTime = System.currentTimeMillis();
            PreferenceStore.saveShowCloseRecord(context, record.toJson().toString());
        } else {
            try {
                record.parseJson(new JSONObject(storeStr));
                // Example: if lastShowTime is from yesterday, the counts become 1 show and 0
                // closes, and lastShowTime moves to now. On the same day, only dailyShowCount
                // grows and lastShowTime stays at the first event of the day.
                if(isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                    record.dailyShowCount += 1;
                } else {
                    record.dailyShowCount = 1;
                    record.dailyCloseCount = 0;
                    record.lastShowTime = System.currentTimeMillis();
                }
                PreferenceStore.saveShowCloseRecord(context, record.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }

    public static void recordClose(Context context) {
        String storeStr = PreferenceStore.getShowCloseRecord();
        ShowCloseRecord record = new ShowCloseRecord();
        if(TextUtils.isEmpty(storeStr)) {
            // A close also sets lastShowTime, so the day is taken from whichever event came first.
            record.dailyCloseCount += 1;
            record.lastShowTime = System.currentTimeMillis();
            PreferenceStore.saveShowCloseRecord(context, record.toJson().toString());
        } else {
            try {
                record.parseJson(new JSONObject(storeStr));
                // Mirrors recordShow: a new day resets closes to 1 and shows to 0.
                if(isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                    record.dailyCloseCount += 1;
                } else {
                    record.dailyCloseCount = 1;
                    record.dailyShowCount = 0;
                    record.lastShowTime = System.currentTimeMillis();
                }
                PreferenceStore.saveShowCloseRecord(context, record.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }
}

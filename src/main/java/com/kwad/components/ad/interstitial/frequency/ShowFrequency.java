/*
 * Counts interstitial shows for the current calendar day and stores them as a JSON string in
 * PreferenceStore, in its own slot rather than the show/close record's. recordShow reads the
 * stored record, updates it and writes it back. getDailyShowCount returns the stored count only
 * when lastShowTime falls on today's date. Days are compared by formatting both timestamps with
 * one shared pattern.
 */
package com.kwad.components.ad.interstitial.frequency;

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
public class ShowFrequency extends BaseJsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 59));

    public long lastShowTime = -1;
    public int dailyShowCount = 0;

    /**
     * Returns false for a non-positive time, such as the initial -1, or for a formatting error, so
     * the caller treats the stored count as stale.
     */
    private static boolean isSameDay(long first, long second) {
        if(first > 0 && second > 0) {
            try {
                return dateFormat.format(new Date(first)).equals(dateFormat.format(new Date(second)));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * Unlike the show/close counter, this checks the date: a count written yesterday reads as 0
     * today. Empty or unparsable storage also gives 0.
     */
    public static int getDailyShowCount() {
        String storeStr = PreferenceStore.getShowFrequency();
        if(TextUtils.isEmpty(storeStr)) {
            return 0;
        }
        ShowFrequency frequency = new ShowFrequency();
        try {
            frequency.parseJson(new JSONObject(storeStr));
            if(isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                return frequency.dailyShowCount;
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return 0;
    }

    public static void recordShow(Context context) {
        String storeStr = PreferenceStore.getShowFrequency();
        ShowFrequency frequency = new ShowFrequency();
        if(TextUtils.isEmpty(storeStr)) {
            frequency.dailyShowCount += 1;
            frequency.lastShowTime = System.currentTimeMillis();
            PreferenceStore.saveShowFrequency(context, frequency.toJson().toString());
        } else {
            try {
                frequency.parseJson(new JSONObject(storeStr));
                // On the same day, the count goes up and lastShowTime is kept. Otherwise the count
                // restarts at 1 with lastShowTime set to now. For example, 4 shows yesterday
                // followed by one today stores 1.
                if(isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                    frequency.dailyShowCount += 1;
                } else {
                    frequency.dailyShowCount = 1;
                    frequency.lastShowTime = System.currentTimeMillis();
                }
                PreferenceStore.saveShowFrequency(context, frequency.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
    }
}

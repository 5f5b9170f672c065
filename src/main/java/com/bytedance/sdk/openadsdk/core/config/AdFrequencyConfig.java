/*
 * Reads a per-ad frequency block from server JSON and answers, through static accessors taking an
 * AdModel2, whether and how that ad's frequency-limited presentation may appear. The constructor
 * fills instance fields from the nested object, and each accessor falls back to a fixed default
 * when the ad or its config is missing. canShow and reportIfEligible apply the same gates,
 * including a daily cap checked against a count kept in an int preference store that recordShow
 * increments. writeToJson writes the fields back out as JSON.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Calendar;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFrequencyConfig {
    /**
     * Set to true only when the nested frequency object exists; while false, canShow returns
     * false, reportIfEligible returns early and writeToJson writes nothing.
     */
    private boolean enabled;
    private boolean allowRepeat;
    private int maxCount;
    private int mode;
    private String message;
    private String detail;
    /**
     * Selects the variant of detail: 1 reads a different key and fallback in the constructor and
     * in getDetail, and any other value uses the other pair.
     */
    private int type = 0;
    private static final String keyTodayId = StringDecodeKt.decodeString(new byte[]{}, 134);
    private static final String keyTodayCount = StringDecodeKt.decodeString(new byte[]{}, 128);


    /**
     * With a null argument or no nested object the fields keep their Java defaults (enabled false,
     * numbers 0, strings null), and the static accessors supply substitutes.
     */
    public AdFrequencyConfig(JSONObject crt) {
        if (crt == null) {
            return;
        }
        JSONObject frequency = crt.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 173));
        if (frequency != null) {
            enabled = true;
            allowRepeat = frequency.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 163), false);
            maxCount = frequency.optInt(StringDecodeKt.decodeString(new byte[]{}, 101), 5);
            mode = frequency.optInt(NativeStringDecoder.decodeString(new byte[]{}, 20), 2);
            message = frequency.optString(NativeStringDecoder.decodeString(new byte[]{}, 10), StringDecodeKt.decodeString(new byte[]{}, 211));
            type = frequency.optInt(StringDecodeKt.decodeString(new byte[]{}, 105), 0);
            if (type == 1) {
                detail = frequency.optString(NativeStringDecoder.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 141));
            } else {
                detail = frequency.optString(StringDecodeKt.decodeString(new byte[]{}, 61), StringDecodeKt.decodeString(new byte[]{}, 110));
            }
        }
    }

    private static AdFrequencyConfig getConfig(AdModel2 ad) {
        if (ad == null) {
            return null;
        }
        return ad.getFrequencyConfig();
    }

    public static int getType(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.type;
    }

    /**
     * 是否允许重复出现
     */
    public static boolean isAllowRepeat(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return true;
        }
        return config.allowRepeat;
    }

    /**
     * Two fallbacks: one when there is no config, another when the config exists but its message
     * is null or empty.
     */
    public static String getMessage(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return StringDecodeKt.decodeString(new byte[]{}, 106);
        }
        if (TextUtils.isEmpty(config.message)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 98);
        }
        return config.message;
    }

    public static String getDetail(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return StringDecodeKt.decodeString(new byte[]{}, 246);
        }
        // getType looks up the same config again; both branches return the stored detail when
        // present and differ only in the fallback text.
        if (getType(ad) == 1) {
            if (TextUtils.isEmpty(config.detail)) {
                return NativeStringDecoder.decodeString(new byte[]{}, 54);
            }
            return config.detail;
        }
        if (TextUtils.isEmpty(config.detail)) {
            return StringDecodeKt.decodeString(new byte[]{}, 47);
        }
        return config.detail;
    }

    public static int getMaxCount(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return 5;
        }
        // Keeps the result in 1..5: a stored 0 or -3 gives 5, 8 gives 5, 3 stays 3.
        if (config.maxCount <= 0 || config.maxCount > 5) {
            return 5;
        }
        return config.maxCount;
    }

    /**
     * Without config this answers true; a config built from a frequency object has mode 2 by
     * default, so the answer is false unless the JSON sets 1.
     */
    public static boolean isModeOne(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return true;
        }
        return config.mode == 1;
    }

    public static boolean isEligible(AdModel2 ad) {
        if (ad == null) {
            return false;
        }
        // Requires a supported slot and a non-empty extra list whose first entry is valid; the
        // cast assumes that list holds AdExtraItem objects.
        if (ad.getAdSlot() != null && ad.getAdSlot().isSupported() && ad.getExtraItems() != null && !ad.getExtraItems().isEmpty() && ((AdExtraItem) ad.getExtraItems().get(0)).isValid()) {
            if (TextUtils.isEmpty(ad.getPrimaryText())) {
                return false;
            }
            // && binds tighter than ||: eligible when secondary text is non-empty, or when
            // fallback info exists with non-empty text.
            return !TextUtils.isEmpty(ad.getSecondaryText()) || ad.getFallbackInfo() != null && !TextUtils.isEmpty(ad.getFallbackInfo().getText());
        }
        return false;
    }

    public static int getTodayCount() {
        // DAY_OF_WEEK (1 to 7) serves as the day identifier; when the stored identifier differs
        // the count reads as 0, but nothing is written back.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        IntPrefStore adIntPrefStore = NetClientFactory.newRequest(null);
        int todayId = adIntPrefStore.getInt(keyTodayId, -1);
        int todayCount = adIntPrefStore.getInt(keyTodayCount, 0);
        if (todayId != today) {
            return 0;
        }
        return todayCount;
    }

    /**
     * Gates in order: config present, ad not exempt, display mode not 2, enabled, today's count
     * below the global daily maximum, then isEligible. A maximum of 3 with a count of 3 gives
     * false.
     */
    public static boolean canShow(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return false;
        }
        if (ad.isFrequencyExempt()) {
            return false;
        }
        if (ad.getDisplayMode() == 2) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        //判断是否达到每日上限
        int todayCount = getTodayCount();
        int globalMaxShowPerDay = SdkContext.getSettings().getMaxShowPerDay();
        if ((todayCount) >= globalMaxShowPerDay) {
            return false;
        }
        if (isEligible(ad)) {
            return config.enabled;
        }
        return false;
    }

    /**
     * Runs the same gates as canShow up to the daily cap, then reports one event, and a second one
     * only when isEligible fails.
     */
    public static void reportIfEligible(AdModel2 ad) {
        AdFrequencyConfig config = getConfig(ad);
        if (config == null) {
            return;
        }
        if (ad.isFrequencyExempt()) {
            return;
        }
        if (ad.getDisplayMode() == 2) {
            return;
        }
        if (!config.enabled) {
            return;
        }
        //判断是否达到每日上限
        int todayCount = getTodayCount();
        int globalMaxShowPerDay = SdkContext.getSettings().getMaxShowPerDay();
        if ((todayCount) >= globalMaxShowPerDay) {
            return;
        }
        AdEventReporter.reportTwoStrings(ad, StringDecodeKt.decodeString(new byte[]{}, 195), StringDecodeKt.decodeString(new byte[]{}, 255));
        boolean eligible = isEligible(ad);
        if (!eligible) {
            AdEventReporter.reportTwoStrings(ad, StringDecodeKt.decodeString(new byte[]{}, 64), NativeStringDecoder.decodeString(new byte[]{}, 236));
        }
    }

    /**
     * Resets the count to 0 when the stored day identifier is not today, adds one, and stores
     * today's identifier with the new count; stored day 3 count 2 gives 3 on day 3 and 1 on day 4.
     */
    public static void recordShow() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        IntPrefStore adIntPrefStore = NetClientFactory.newRequest(null);
        // These locals shadow the static key fields and hold stored values, not keys.
        int keyTodayId = adIntPrefStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 122), -1);
        int keyTodayCount = adIntPrefStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 63), 0);
        if (keyTodayId != today) {
            keyTodayCount = 0;
        }
        keyTodayCount++;
        adIntPrefStore.putInt(StringDecodeKt.decodeString(new byte[]{}, 63), today);
        adIntPrefStore.putInt(StringDecodeKt.decodeString(new byte[]{}, 101), keyTodayCount);
    }

    /**
     * Writes only when enabled; cfg is attached last, so a JSONException while filling it is
     * logged and leaves jsonObject unchanged.
     */
    public void writeToJson(JSONObject jsonObject) {
        try {
            if (enabled) {
                JSONObject cfg = new JSONObject();
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 67), allowRepeat);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 143), maxCount);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 244), mode);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 188), message);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 204), detail);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 36), type);
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 141), cfg);
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}

/*
 * Holds per-ad configuration parsed from a JSON object and exposes it through static accessors.
 * Each accessor takes an AdModel2, fetches its AdSettings through getSettings, and returns a fixed
 * default when the model or its settings are null. The constructor reads three levels: a display
 * object, a config object with four nested type objects, and top-level scalars. writeTo writes
 * those instance fields into a JSONObject. A separate set of static fields holds process-wide
 * timeout, level and switch values, which parseGlobal fills from JSON and loadGlobal and
 * saveGlobal move to and from a PreferenceStore.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.Logger;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings {
    /**
     * Process-wide values shared by every instance and read without an AdModel2. globalTimeout
     * starts at 27000 until parseGlobal or loadGlobal overwrites it.
     */
    private static int globalSwitch;
    private static int globalLevel;
    private static long globalTimeout = 27000L;
    /**
     * Field initializers run before the constructor body, so a null JSON still leaves these
     * defaults in place, including an empty, non-null extraDataList.
     */
    private int displayMode = 0;
    private boolean featureEnabled = false;
    private boolean extraEnabled = false;
    private ArrayList<AdExtraData> extraDataList = new ArrayList<>();
    /**
     * Stays null unless the display object is present, so getDisplayConfig can return null even
     * for an ad that has settings.
     */
    private AdDisplayConfig displayConfig;
    private boolean displayEnabled;
    private int configType;
    private String configKey;
    private boolean optionEnabled;
    private int primaryFlag;
    private int secondaryFlag;
    /**
     * Parsing defaults this to Integer.MAX_VALUE when the config object lacks the key, but it
     * stays 0 when the config object itself is absent. getMaxCount treats both cases as no cap.
     */
    private int maxCount;
    private int tertiaryFlag;
    private boolean autoEnabled;
    private boolean typeOneEnabled;
    private double typeOneRatio;
    private boolean typeTwoEnabled;
    private double typeTwoRatio;
    private String typeTwoText;
    private int typeTwoSeconds;
    private boolean typeThreeEnabled;
    private double typeThreeRatio;
    private boolean typeFourEnabled;
    private double typeFourRatio;
    /**
     * Parsing defaults this to 5 when the type-four object lacks the key, and it stays 0 when that
     * object is absent. getTypeFourMinCount raises it to at least 5 either way.
     */
    private int typeFourMinCount;
    private int intervalSeconds;
    private boolean switchEnabled;
    private int extraValue;

    /**
     * Each nested object is optional and is read only when present, and each missing key falls
     * back to the default given to the opt call. No parse step throws, so a partial JSON yields a
     * partially filled instance.
     */
    public AdSettings(JSONObject object) {
        if (object == null) {
            // Early return leaves intervalSeconds at 0. getIntervalSeconds then reports 30 because
            // 0 is outside its 10..60 range.
            return;
        }
        JSONObject displayJson = object.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 126));
        if (displayJson != null) {
            JSONArray array = displayJson.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 109));
            if (array != null) {
                // The list is replaced only when the array exists. Array entries that are not JSON
                // objects are skipped rather than added as nulls.
                extraDataList = new ArrayList<>();
                for (int index = 0; index < array.length(); index++) {
                    JSONObject item = array.optJSONObject(index);
                    if (item != null) {
                        extraDataList.add(new AdExtraData(item));
                    }
                }
            }
            // AdDisplayConfig is built from the whole display object, not from the array read
            // above.
            displayConfig = new AdDisplayConfig(displayJson);
            displayEnabled = displayJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 171), false);
        }
        JSONObject configJson = object.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (configJson != null) {
            configType = configJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 118), 0);
            configKey = configJson.optString(StringDecodeKt.decodeString(new byte[]{}, 165), "");
            optionEnabled = configJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 18), false);
            primaryFlag = configJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 39), 0);
            secondaryFlag = configJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 102), 0);
            // With no key, this defaults to Integer.MAX_VALUE, which getMaxCount reduces to the
            // caller's limit.
            maxCount = configJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 18), Integer.MAX_VALUE);
            tertiaryFlag = configJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 237), 0);
            autoEnabled = configJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 126), false);
            JSONObject typesJson = configJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 87));
            if (typesJson != null) {
                JSONObject typeOneJson = typesJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 100));
                if (typeOneJson != null) {
                    // optBoolean without a default yields false for a missing or non-boolean
                    // value. The same holds for the other type flags.
                    typeOneEnabled = typeOneJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 248));
                    typeOneRatio = typeOneJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 32), 0.0);
                    // Negative ratios are clamped to 0 for type one and type two only. Type three
                    // and type four ratios are stored exactly as parsed.
                    if (typeOneRatio < 0.0) {
                        typeOneRatio = 0.0;
                    }
                }
                JSONObject typeTwoJson = typesJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 206));
                if (typeTwoJson != null) {
                    typeTwoEnabled = typeTwoJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 165));
                    typeTwoRatio = typeTwoJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 216), 0.0);
                    if (typeTwoRatio < 0.0) {
                        typeTwoRatio = 0.0;
                    }
                    typeTwoText = typeTwoJson.optString(StringDecodeKt.decodeString(new byte[]{}, 110));
                    // optInt without a default yields 0 here, which getTypeTwoDurationMillis
                    // raises to 30 seconds.
                    typeTwoSeconds = typeTwoJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 129));
                }
                JSONObject typeThreeJson = typesJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 80));
                if (typeThreeJson != null) {
                    typeThreeEnabled = typeThreeJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 184));
                    typeThreeRatio = typeThreeJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 104), 0.0);
                }
                JSONObject typeFourJson = typesJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 162));
                if (typeFourJson != null) {
                    typeFourEnabled = typeFourJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 41));
                    typeFourRatio = typeFourJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 69), 0.0);
                    typeFourMinCount = typeFourJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 238), 5);
                }
            }
        }
        // The top-level keys are read even when both nested objects are missing, so these fields
        // get their opt defaults in that case.
        intervalSeconds = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 211), 30);
        displayMode = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 234), 0);
        switchEnabled = object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 240), false);
        extraValue = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 33), 0);
        featureEnabled = object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 165), false);
        extraEnabled = object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 38), false);
    }

    /**
     * Converts the stored seconds into milliseconds. For example, 0 gives max(0,30)=30 and returns
     * 30000, 45 returns 45000, and 90 returns 30000. Without settings, it returns 30000.
     */
    public static int getTypeTwoDurationMillis(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 30000;
        // Raises anything below 30, including the 0 that a missing key produces, to 30.
        int seconds = Math.max(config.typeTwoSeconds, 30);
        // values above 60 seconds fall back to 30 seconds
        return (seconds <= 60 ? seconds : 30) * 1000;
    }

    /**
     * Returns null both when there are no settings and when the display object was absent at parse
     * time, so callers must check for null.
     */
    public static AdDisplayConfig getDisplayConfig(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config != null) return config.displayConfig;
        return null;
    }

    public static boolean isSecondaryFlagSet(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.secondaryFlag == 1;
    }

    public static boolean isTypeOneEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.typeOneEnabled;
    }

    /**
     * Only values from 10 to 60 inclusive pass through. For example, 5 or 0 returns 30 and 45
     * returns 45.
     */
    public static int getIntervalSeconds(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) {
            return 30;
        }
        int seconds = config.intervalSeconds;
        if (seconds >= 10 && seconds <= 60) {
            return seconds;
        }
        return 30;
    }

    public static double getTypeTwoRatio(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0.0D;
        return config.typeTwoRatio;
    }

    public static boolean isAutoEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.autoEnabled;
    }

    public static boolean isTypeThreeEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.typeThreeEnabled;
    }

    /**
     * Never returns less than 5. A stored 0 or 3 returns 5, and a stored 8 returns 8.
     */
    public static int getTypeFourMinCount(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 5;
        return Math.max(5, config.typeFourMinCount);
    }

    public static int getExtraValue(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0;
        return config.extraValue;
    }

    public static boolean isDisplayEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.displayEnabled;
    }

    public static boolean isSwitchEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config != null) return config.switchEnabled;
        return false;
    }

    /**
     * Requires featureEnabled first. After that, AdModelUtils.isEligible returning true is enough,
     * and otherwise display mode 1 or 2 is needed. Each getDisplayMode call fetches the settings
     * again through getSettings.
     */
    public static boolean isFeatureActive(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        if (!config.featureEnabled) {
            return false;
        }
        if (AdModelUtils.isEligible(ad)) {
            return true;
        }
        return getDisplayMode(ad) == 1 || getDisplayMode(ad) == 2;
    }

    public static boolean isOptionEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.optionEnabled;
    }

    public static double getTypeThreeRatio(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0.0D;
        return config.typeThreeRatio;
    }

    public static boolean isTypeFourEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.typeFourEnabled;
    }

    /**
     * Central null handling for every per-ad accessor. A null model or a model with no settings
     * makes each caller fall back to its own default.
     */
    private static AdSettings getSettings(AdModel2 ad) {
        if (ad == null) return null;
        return ad.getAdSettings();
    }

    public static int getDisplayMode(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0;
        return config.displayMode;
    }

    public static boolean isPrimaryFlagSet(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.primaryFlag == 1;
    }

    /**
     * Defaults match the field initializers, so keys missing from the store reset the globals to
     * 27000, 0 and 0. The store must not be null.
     */
    public static void loadGlobal(PreferenceStore store) {
        globalTimeout = store.getLong(StringDecodeKt.decodeString(new byte[]{}, 14), 27000L);
        globalLevel = store.getInt(NativeStringDecoder.decodeString(new byte[]{}, 188), 0);
        globalSwitch = store.getInt(NativeStringDecoder.decodeString(new byte[]{}, 246), 0);
    }

    /**
     * Returns the instance's own list field, so changes a caller makes to it alter the stored
     * settings. A fresh empty list is returned only when there are no settings.
     */
    public static ArrayList<AdExtraData> getExtraDataList(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config != null) return config.extraDataList;
        return new ArrayList<>();
    }

    /**
     * True only when both extraEnabled and the type-four flag are set.
     */
    public static boolean isExtraActive(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        if (!config.extraEnabled) {
            return false;
        }
        return isTypeFourEnabled(ad);
    }

    public static boolean isTypeTwoEnabled(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.typeTwoEnabled;
    }

    /**
     * Returns an empty string when there are no settings. When the parsed text is null or empty,
     * it returns a built-in fallback string instead.
     */
    public static String getTypeTwoText(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) {
            return "";
        }
        if (TextUtils.isEmpty(config.typeTwoText)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 242);
        }
        return config.typeTwoText;
    }

    /**
     * Globals change only when the nested object is present. Keys missing inside that object reset
     * the corresponding globals to their defaults. The argument must not be null, and the catch
     * swallows any failure without logging.
     */
    public static void parseGlobal(JSONObject object) {
        JSONObject obj = object.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 86));
        if (obj != null) {
            try {
                globalTimeout = obj.optLong(StringDecodeKt.decodeString(new byte[]{}, 224), 27000L);
                globalLevel = obj.optInt(StringDecodeKt.decodeString(new byte[]{}, 92), 0);
                globalSwitch = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 160), 0);
            } catch (Exception e) {}
        }
    }

    public static double getTypeOneRatio(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0.0D;
        return config.typeOneRatio;
    }

    /**
     * Narrower than isFeatureActive: it requires featureEnabled and display mode exactly 1, with
     * no eligibility check.
     */
    public static boolean isFeatureModeOne(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        if (!config.featureEnabled) {
            return false;
        }
        return getDisplayMode(ad) == 1;
    }

    public static boolean isTertiaryFlagSet(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return false;
        return config.tertiaryFlag == 1;
    }

    /**
     * Any stored value other than 1, including the default 0, reads as off.
     */
    public static boolean isGlobalSwitchOn() {
        return globalSwitch == 1;
    }

    /**
     * Writes the display, config and top-level groups in three separate try blocks. A
     * JSONException in one group is logged and does not stop the later groups from being written.
     */
    public void writeTo(JSONObject object) {
        try {
            JSONObject displayJson = new JSONObject();
            JSONArray array = new JSONArray();
            ArrayList<AdExtraData> list = this.extraDataList;
            // An empty or null list still produces an empty array under the display key, not a
            // missing key.
            if (list != null && list.size() != 0) {
                for (AdExtraData data : this.extraDataList) {
                    // Each entry contributes its raw JSON through getRawJson, not a re-serialized
                    // form.
                    array.put(data.getRawJson());
                }
            }
            displayJson.put(StringDecodeKt.decodeString(new byte[]{}, 68), array);
            AdDisplayConfig display = this.displayConfig;
            if (display != null) {
                // The display config adds its own keys into the same display object, next to the
                // array and the enabled flag.
                display.putInto(displayJson);
            }
            displayJson.put(NativeStringDecoder.decodeString(new byte[]{}, 221), displayEnabled);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 222), displayJson);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        try {
            JSONObject configJson = new JSONObject();
            // Values are written as stored after parsing, so clamped type-one and type-two ratios
            // and the Integer.MAX_VALUE count default appear here in that form.
            configJson.put(NativeStringDecoder.decodeString(new byte[]{}, 94), configKey);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 215), configType);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 56), optionEnabled);
            configJson.put(NativeStringDecoder.decodeString(new byte[]{}, 27), primaryFlag);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 254), secondaryFlag);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 128), maxCount);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 35), tertiaryFlag);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 95), autoEnabled);
            JSONObject typesJson = new JSONObject();
            JSONObject typeOneJson = new JSONObject();
            typeOneJson.put(StringDecodeKt.decodeString(new byte[]{}, 40), typeOneEnabled);
            typeOneJson.put(StringDecodeKt.decodeString(new byte[]{}, 82), typeOneRatio);
            typesJson.put(StringDecodeKt.decodeString(new byte[]{}, 31), typeOneJson);
            JSONObject typeTwoJson = new JSONObject();
            typeTwoJson.put(NativeStringDecoder.decodeString(new byte[]{}, 247), typeTwoEnabled);
            typeTwoJson.put(StringDecodeKt.decodeString(new byte[]{}, 120), typeTwoRatio);
            // A null typeTwoText passed to JSONObject.put removes the mapping, so the key can be
            // absent from the output.
            typeTwoJson.put(StringDecodeKt.decodeString(new byte[]{}, 112), typeTwoText);
            typeTwoJson.put(StringDecodeKt.decodeString(new byte[]{}, 58), typeTwoSeconds);
            typesJson.put(StringDecodeKt.decodeString(new byte[]{}, 75), typeTwoJson);
            JSONObject typeThreeJson = new JSONObject();
            typeThreeJson.put(StringDecodeKt.decodeString(new byte[]{}, 187), typeThreeEnabled);
            typeThreeJson.put(NativeStringDecoder.decodeString(new byte[]{}, 10), typeThreeRatio);
            typesJson.put(StringDecodeKt.decodeString(new byte[]{}, 158), typeThreeJson);
            JSONObject typeFourJson = new JSONObject();
            typeFourJson.put(StringDecodeKt.decodeString(new byte[]{}, 239), typeFourEnabled);
            typeFourJson.put(NativeStringDecoder.decodeString(new byte[]{}, 92), typeFourRatio);
            typeFourJson.put(StringDecodeKt.decodeString(new byte[]{}, 177), typeFourMinCount);
            typesJson.put(StringDecodeKt.decodeString(new byte[]{}, 163), typeFourJson);
            configJson.put(StringDecodeKt.decodeString(new byte[]{}, 234), typesJson);
            object.put(StringDecodeKt.decodeString(new byte[]{}, 201), configJson);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        try {
            // Writes the raw intervalSeconds and displayMode, not the clamped values that the
            // getters return.
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 23), intervalSeconds);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 183), displayMode);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 182), switchEnabled);
            object.put(StringDecodeKt.decodeString(new byte[]{}, 209), extraValue);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 70), featureEnabled);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 78), extraEnabled);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    /**
     * Mirrors loadGlobal by storing the current globals so that a later loadGlobal can restore
     * them. The store must not be null.
     */
    public static void saveGlobal(PreferenceStore store) {
        store.putLong(StringDecodeKt.decodeString(new byte[]{}, 71), globalTimeout);
        store.putInt(NativeStringDecoder.decodeString(new byte[]{}, 83), globalLevel);
        store.putInt(NativeStringDecoder.decodeString(new byte[]{}, 153), globalSwitch);
    }

    public static String getConfigKey(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return "";
        return config.configKey;
    }

    /**
     * Returns 27000 until parseGlobal or loadGlobal sets another value.
     */
    public static long getGlobalTimeout() {
        return globalTimeout;
    }

    /**
     * Type 0 always returns 1.0 and types 1 to 3 return their stored ratio cast to float. Any
     * other type, including 4, returns 0.0, as do types 1 to 3 when there are no settings.
     */
    public static float getRatio(AdModel2 ad, int type) {
        switch (type) {
            case 0: return 1.0F;
            case 1: return (float) getTypeOneRatio(ad);
            case 2: return (float) getTypeTwoRatio(ad);
            case 3: return (float) getTypeThreeRatio(ad);
        }
        return 0.0F;
    }

    /**
     * Mutates the settings instance held by the model, so every later accessor call on that model
     * sees the change. It does nothing when there are no settings.
     */
    public static void setFeatureEnabled(AdModel2 ad, boolean enabled) {
        AdSettings config = getSettings(ad);
        if (config != null) {
            config.featureEnabled = enabled;
        }
    }

    public static int getConfigType(AdModel2 ad) {
        AdSettings config = getSettings(ad);
        if (config == null) return 0;
        return config.configType;
    }

    /**
     * The int global is widened to long on return.
     */
    public static long getGlobalLevel() {
        return globalLevel;
    }

    /**
     * Like setFeatureEnabled, this changes the model's shared settings and does nothing without
     * them. It affects isExtraActive.
     */
    public static void setExtraEnabled(AdModel2 ad, boolean enabled) {
        AdSettings config = getSettings(ad);
        if (config != null) {
            config.extraEnabled = enabled;
        }
    }

    /**
     * Returns the smaller of the caller's limit and the configured maximum, with non-positive
     * maxima meaning no cap. For example, with limit 10: a max of 3 returns 3, a max of 0 or
     * Integer.MAX_VALUE returns 10, and no settings returns 10.
     */
    public static int getMaxCount(AdModel2 ad, int limit) {
        AdSettings config = getSettings(ad);
        if (config == null) return limit;
        int max = config.maxCount;
        if (max <= 0) {
            return limit;
        }
        return Math.min(limit, max);
    }
}

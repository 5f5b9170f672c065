/*
 * Reads an ad's display settings from a nested JSON object, exposes them through static accessors
 * keyed by an AdModel2 via AdSettings.getDisplayConfig, and writes them back with putInto.
 * isEligible combines these settings with AdExpressConfig and the model's ad type and title to
 * decide whether the display applies.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDisplayConfig {
    private boolean enabled;
    private boolean skippable;
    private int minSize;
    private int maxSize;

    /**
     * root must not be null, because optJSONObject is called on it directly. If the nested object
     * is missing or is not an object, the constructor returns early and all four fields keep their
     * Java defaults: false, false, 0 and 0.
     */
    public AdDisplayConfig(JSONObject root) {
        JSONObject display = root.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 124));
        if (display == null) return;

        enabled = display.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 34), false);
        skippable = display.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 134), false);
        minSize = display.optInt(StringDecodeKt.decodeString(new byte[]{}, 183), 0);
        maxSize = display.optInt(StringDecodeKt.decodeString(new byte[]{}, 125), 0);
    }

    /**
     * Returns an empty string for a null model, so isEligible's emptiness check treats a missing
     * model and a missing title alike.
     */
    public static String getTitle(AdModel2 model) {
        if (model == null) return "";
        return model.getTitle();
    }

    /**
     * A null result from AdSettings.getDisplayConfig gives 0 here, 0 in getMaxSize and false in
     * isSkippable.
     */
    public static int getMinSize(AdModel2 model) {
        AdDisplayConfig cfg = AdSettings.getDisplayConfig(model);
        return cfg == null ? 0 : cfg.minSize;
    }

    public static int getMaxSize(AdModel2 model) {
        AdDisplayConfig cfg = AdSettings.getDisplayConfig(model);
        return cfg == null ? 0 : cfg.maxSize;
    }

    public static boolean isSkippable(AdModel2 model) {
        AdDisplayConfig cfg = AdSettings.getDisplayConfig(model);
        return cfg != null && cfg.skippable;
    }

    /**
     * Writes the display settings as a nested object into the given JSON.
     */
    public void putInto(JSONObject parentJson) {
        // A null parent is skipped silently. The nested object is attached last, so a
        // JSONException leaves the parent untouched and logs the message after a fixed prefix.
        if (parentJson == null) return;
        JSONObject display = new JSONObject();
        try {
            display.put(StringDecodeKt.decodeString(new byte[]{}, 250), enabled);
            display.put(NativeStringDecoder.decodeString(new byte[]{}, 214), skippable);
            display.put(NativeStringDecoder.decodeString(new byte[]{}, 164), minSize);
            display.put(StringDecodeKt.decodeString(new byte[]{}, 222), maxSize);
            parentJson.put(NativeStringDecoder.decodeString(new byte[]{}, 138), display);
        } catch (JSONException e) {
            LogUtils.log(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 204)).append(e.getMessage()).toString());
        }
    }

    /**
     * Checks run in order and the first failing one returns false: the config must exist and be
     * enabled; express version 1 fails; version 2 fails with interaction type 3 or 7; the ad type
     * must be 5 or 15; and the title must be non-empty. For example, version 2, interaction 4, ad
     * type 15 and title "x" give true.
     */
    public static boolean isEligible(AdModel2 model) {
        AdDisplayConfig cfg = AdSettings.getDisplayConfig(model);
        if (cfg == null) return false;
        if (!cfg.enabled) return false;
        if (AdExpressConfig.getVersion(model) == 1) return false;
        if (AdExpressConfig.getVersion(model) == 2 && AdExpressConfig.getInteractionType(model) == 3) return false;
        if (AdExpressConfig.getVersion(model) == 2 && AdExpressConfig.getInteractionType(model) == 7) return false;
        if (!(model.getAdType() == 5 || model.getAdType() == 15)) return false;
        return !TextUtils.isEmpty(getTitle(model));
    }
}

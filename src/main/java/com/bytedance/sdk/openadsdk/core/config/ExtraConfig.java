/*
 * Holds a per-ad extra configuration parsed from one nested object of the ad's JSON, and answers
 * questions about it through static helpers that reach the instance via getConfig and an AdModel2.
 * isValid and isSupported gate on mode, url and ClickConfig. buildText composes display text from
 * the title and subtitle, and toJson writes the fields back under one key of a caller's object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import app.util.helpers.CommonUtils;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtraConfig {
    private int mode = 0;
    private String title = NativeStringDecoder.decodeString(new byte[]{}, 231);
    private String subtitle = NativeStringDecoder.decodeString(new byte[]{}, 201);
    /**
     * Never null after construction, because the constructor assigns an empty list before any
     * early return.
     */
    private ArrayList<AdExtraData> items;
    private String url;
    private String imageUrl;



    public ExtraConfig(JSONObject data) {
        items = new ArrayList<>();
        if (data == null) return;
        JSONObject json = data.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 210));
        if (json != null) {
            mode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 209), 0);
            title = json.optString(StringDecodeKt.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 7));
            subtitle = json.optString(StringDecodeKt.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 216));
            url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 142));
            imageUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 16));
            JSONArray array = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 180));
            if (array != null) {
                items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Entries that are not objects are skipped, so an array of object, number,
                    // object yields two items.
                    if (item != null) {
                        AdExtraData extraData = new AdExtraData(item);
                        items.add(extraData);
                    }
                }
            }
        }

    }

    /** SdkSettings hands the fetched settings here too; the extra config is read per ad (getConfig),
     * the settings carry nothing global for it. */
    public static void parse(JSONObject json) {
    }

    /**
     * Returns the config's own list, not a copy, so changes made by the caller show up in later
     * calls and in toJson. With no model or no config it returns a new empty list.
     */
    public static ArrayList<AdExtraData> getItems(AdModel2 adModel) {
        ExtraConfig config = getConfig(adModel);
        if (config == null) {
            return new ArrayList<>();
        }
        return config.items;
    }

    public static String getUrl(AdModel2 adModel) {
        ExtraConfig config = getConfig(adModel);
        // Null means there is no model or no config. A config parsed without the url key gives the
        // empty string instead, from optString.
        return config == null ? null : config.url;
    }

    public static String getImageUrl(AdModel2 adModel) {
        ExtraConfig config = getConfig(adModel);
        return config == null ? null : config.imageUrl;
    }

    private static ExtraConfig getConfig(AdModel2 adModel) {
        if (adModel == null) return null;
        return adModel.getExtraConfig();
    }

    /**
     * Narrower than isValid: mode 2 with a url passes isValid but fails here, while mode 1 or 3
     * still needs everything isValid checks.
     */
    public static boolean isSupported(AdModel2 adModel) {
        ExtraConfig extraConfig = getConfig(adModel);
        if (extraConfig == null) {
            return false;
        }
        int mode = extraConfig.mode;
        boolean modeValid = (mode == 1 || mode == 3);
        return modeValid && isValid(adModel);
    }

    public void toJson(JSONObject target) {
        JSONObject jsonObject = new JSONObject();
        // Each put has its own try, so one failure is logged without skipping the rest.
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 42), mode);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 45), title);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 116), subtitle);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 178), url);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 105), imageUrl);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            JSONArray jsonArray = new JSONArray();
            // The items key is always written, as an empty array when the list is null or empty.
            if (items != null && items.size() != 0) {
                for (AdExtraData item : items) {
                    jsonArray.put(item.getJsonData());
                }
            }
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 61), jsonArray);
        } catch (JSONException e) {
            // Unlike the other steps, a failure here propagates as a RuntimeException, so target
            // is never written.
            throw new RuntimeException(e);
        }
        try {
            target.put(StringDecodeKt.decodeString(new byte[]{}, 64), jsonObject);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Returns whatever CommonUtils.appendDecodedSimple makes of a builder seeded with text.
     */
    public static String normalizeText(String text) {
        StringBuilder builder = CommonUtils.newBuilderFrom(text);
        return CommonUtils.appendDecodedSimple(new byte[]{}, 131, builder);
    }

    /**
     * Needs a config, no ClickConfig target, mode 1, 2 or 3 and a non-empty url. For example, mode
     * 0 with a url, or mode 2 with an empty url, both give false.
     */
    public static boolean isValid(AdModel2 adModel) {
        ExtraConfig extraConfig = getConfig(adModel);
        if (extraConfig == null) return false;
        // A target reported by ClickConfig rules out the extra config whatever its mode or url.
        if (ClickConfig.hasTarget(adModel)) {
            return false;
        }
        int mode = extraConfig.mode;
        boolean modeValid = (mode == 1) || (mode == 2) || (mode == 3);
        return modeValid
                && !TextUtils.isEmpty(extraConfig.url);
    }

    public static String encodeText(String text) {
        StringBuilder builder = CommonUtils.newBuilderFrom(text);
        return CommonUtils.appendDecodedOnly(new byte[]{}, 117, builder);
    }

    /**
     * Picks one of four outputs. With no config, it returns a fixed string when both inputs are
     * empty, and otherwise a prefix joined with data and defaultTitle by CommonUtils. With a
     * config, it returns the title or its fallback, followed by the subtitle or its fallback when
     * both inputs are empty, or else by data then defaultTitle.
     */
    public static String buildText(AdModel2 adModel, String defaultTitle, String data) {
        String text;
        ExtraConfig extraConfig = getConfig(adModel);
        if (extraConfig == null) {
            if (TextUtils.isEmpty(defaultTitle) && TextUtils.isEmpty(data)) {
                text = NativeStringDecoder.decodeString(new byte[]{}, 1);
            } else {
                StringBuilder stringBuilder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 130));
                text = CommonUtils.appendTwoStrings(stringBuilder, data, defaultTitle);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            String title = extraConfig.title;
            if (TextUtils.isEmpty(title)) {
                title = StringDecodeKt.decodeString(new byte[]{}, 129);
            }
            builder.append(title);
            if (TextUtils.isEmpty(defaultTitle) && TextUtils.isEmpty(data)) {
                String subtitle = extraConfig.subtitle;
                if (TextUtils.isEmpty(subtitle)) {
                    subtitle = StringDecodeKt.decodeString(new byte[]{}, 77);
                }
                builder.append(subtitle);
            } else {
                // Only one of the two needs to be non-empty to get here, so a null partner is
                // appended as the text null by StringBuilder.
                builder.append(data);
                builder.append(defaultTitle);
            }
            text = builder.toString();
        }
        return text;
    }

    /** The playable reward dialog's config from a mode's reward config, source and tag (PlayableDialogMode's
     * call; nothing in the tree builds one from these): none. */
    public static ExtraConfig create(AdExtraData adExtras, String rewardSource, String rewardTag) {
        return null;
    }
}

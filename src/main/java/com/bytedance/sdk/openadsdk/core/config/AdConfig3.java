/*
 * Parses an ad's action settings from JSON into private fields and offers static queries that take
 * an AdModel2 and read its AdConfig3 through getAdConfig3. Each query returns a fallback (false,
 * 0, "" or null) when the model or its config is missing, so callers never handle null themselves.
 * The constructor is the only place where type is normalised, and several checks build on isValid
 * and getType. writeTo writes the fields back into a JSON object, with type at the top level and
 * the other fields in nested objects.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdConfig3 {

    private String url;
    private int type = 0;
    private int duration;

    private int subMode;

    private int state;

    private boolean enabled;

    private String label;
    private String description;
    private int level;
    private int count;

    public AdConfig3(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry gives 0, which isValid treats as "no config".
        type = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 47), 0);
        // Out-of-range types fall back to 0; type 2 is stored as 3
        if (type < 0 || type > 3) {
            type = 0;
        }
        // After the range check, the only stored types are 0, 1 and 3; for example, an input of 2
        // becomes 3 and an input of 7 becomes 0.
        if (type == 2) {
            type = 3;
        }
        // Without this nested object, every other field keeps its Java default: url and label are
        // null, the ints are 0 and enabled is false.
        JSONObject actionObj = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 170));
        if (actionObj != null) {
            url = actionObj.optString(StringDecodeKt.decodeString(new byte[]{}, 15));
            duration = actionObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 200), 0);
            count = actionObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 240), 0);
            subMode = actionObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 242));
            state = actionObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 200));
            enabled = actionObj.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 37), false);
            // Without this inner object, label stays null, so createTemplate returns null.
            JSONObject json = actionObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 13));
            if (json != null) {
                label = json.optString(StringDecodeKt.decodeString(new byte[]{}, 25));
                description = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 199));
            }
            level = actionObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 232));
        }
    }

    /**
     * An input type of 2 also passes here, because the constructor maps it to 3; the url must
     * still be non-empty through isValid.
     */
    public static boolean isValidTypeThree(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return getType(adModel) == 3 && isValid(adModel);
    }

    /**
     * Each of the two checks fetches the config again; the result is true only when type is
     * non-zero, the url is non-empty and enabled is set.
     */
    public static boolean isValidAndEnabled(AdModel2 adModel) {
        return isValid(adModel) && isEnabled(adModel);
    }

    /**
     * Unlike the sub-mode-two check, this does not call isValid, so a type-1 config with an empty
     * url still returns true.
     */
    public static boolean isTypeOneSubModeOne(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return adConfig3.type == 1 && adConfig3.subMode == 1;
    }

    public static boolean isValidTypeOneSubModeTwo(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        if (!isValid(adModel)) {
            return false;
        }
        return adConfig3.type == 1 && adConfig3.subMode == 2;
    }

    /**
     * The fallback "" applies only when there is no config; a config built without the action
     * object returns a null url.
     */
    public static String getUrl(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return "";
        }
        return adConfig3.url;
    }

    public static boolean isLevelOne(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return adConfig3.level == 1;
    }

    public static boolean isLevelTwo(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return adConfig3.level == 2;
    }

    public static int getType(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return 0;
        }
        return adConfig3.type;
    }

    public static boolean isStateThree(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return adConfig3.state == 3;
    }

    public static int getLevel(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return 0;
        }
        return adConfig3.level;
    }

    /**
     * Negative durations are clamped, so a parsed -5 yields 0; a missing config also yields 0.
     */
    public static int getDuration(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return 0;
        }
        if (adConfig3.duration < 0) {
            return 0;
        }
        return adConfig3.duration;
    }

    /**
     * Clamped like getDuration, so a parsed -1 yields 0.
     */
    public static int getCount(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return 0;
        }
        if (adConfig3.count < 0) {
            return 0;
        }
        return adConfig3.count;
    }

    /**
     * @return template info built from the label and description, or null when there is no label
     */
    public static com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateInfo createTemplate(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return null;
        }
        if (TextUtils.isEmpty(adConfig3.label)) {
            return null;
        }
        com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateInfo templateInfo = new com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateInfo();
        templateInfo.setLabel(adConfig3.label);
        templateInfo.setDescription(adConfig3.description);
        // The label serves as both the display label and the template id.
        templateInfo.setTemplateId(adConfig3.label);
        return templateInfo;
    }

    public static boolean isEnabled(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        return adConfig3.enabled;
    }

    /**
     * Every public query goes through this lookup, so a null model gives the same fallbacks as a
     * model without an AdConfig3.
     */
    private static AdConfig3 getAdConfig3(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdConfig3();
    }

    // A config is valid when its type is set and it has a url
    public static boolean isValid(AdModel2 adModel) {
        AdConfig3 adConfig3 = getAdConfig3(adModel);
        if (adConfig3 == null) {
            return false;
        }
        // getType looks the config up a second time; a type of 0 also covers inputs that were out
        // of range or missing.
        return getType(adModel) != 0 && !TextUtils.isEmpty(adConfig3.url);
    }

    /**
     * The type put has its own try, so if it fails, the nested object is still written.
     */
    public void writeTo(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 120), type);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decodeString(new byte[]{}, 208), url);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 186), duration);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 109), count);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 218), subMode);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 229), state);

            json.put(NativeStringDecoder.decodeString(new byte[]{}, 29), level);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 16), enabled);

            JSONObject json2 = new JSONObject();
            json2.put(NativeStringDecoder.decodeString(new byte[]{}, 39), label);
            json2.put(StringDecodeKt.decodeString(new byte[]{}, 185), description);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 51), json2);
            // The nested object is attached only after all its puts succeed; if one throws, the
            // exception is logged and jsonObject gets no nested entry.
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 87), json);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}

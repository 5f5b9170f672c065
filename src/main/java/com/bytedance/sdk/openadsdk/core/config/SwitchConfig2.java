/*
 * Reads an enable flag and an integer mode from a nested JSON object, offers null-tolerant static
 * checks through AdModel2.getSwitchConfig, and can write both values back as a nested object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.runtime.primary.PrimaryStringDecoder;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchConfig2 {

    private boolean enabled;
    private int mode;
    /**
     * json must be non-null; if the nested object is missing, enabled stays false and mode 0. The
     * flag counts as on only when the stored integer is exactly 1.
     */
    public SwitchConfig2(JSONObject json) {
        JSONObject switchJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 159));
        if (switchJson != null) {
            enabled = switchJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 24), 0) == 1;
            mode = switchJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 105), 0);
        }
    }

    private static SwitchConfig2 getConfig(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getSwitchConfig();
    }

    public static boolean isModeOne(AdModel2 adModel) {
        SwitchConfig2 config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.mode == 1;
    }

    public void writeToJson(JSONObject json) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The boolean is stored as the integer 1 or 0.
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 240), enabled ? 1 : 0);
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 16), mode);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        // A separate try means the inner object is still attached even if filling it failed part
        // way.
        try {
            json.put(PrimaryStringDecoder.decode(new byte[]{}, 158), jsonObject);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    public static boolean isEnabled(AdModel2 adModel) {
        SwitchConfig2 config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }
}

/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> PRIVACY = new HashMap<>();
    private static final JSONObject SETTINGS = new JSONObject();

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) PRIVACY.putAll(info);
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() { return PRIVACY; }

    /** The SDK's free-form settings (the app records its load timing there). */
    public static JSONObject getSettings() { return SETTINGS; }
}

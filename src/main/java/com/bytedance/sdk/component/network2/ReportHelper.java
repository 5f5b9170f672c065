/*
 * Stores and reads a result string kept per appId through the reporter of that app's ConfigManager
 * config, under a key that buildKey derives from appId.
 */
package com.bytedance.sdk.component.network2;

import android.content.Context;

import com.bytedance.sdk.component.config.ConfigManager;
import com.natives.codec.strings.oooo;

import java.util.LinkedHashMap;
import java.util.Map;

import app.codec.strings.ooOO0o00;

public class ReportHelper {
    public static void report(Context context, int type, String result, int appId) {
        try {
            Map<String, String> extraMap = new LinkedHashMap<>();
            // Only type 1 adds the key; other types still log and call report, but with an empty
            // map.
            if (type == 1) {
                extraMap.put(buildKey(appId), result);
            }

            ConfigLog.log(ooOO0o00.ooOO0o00(new byte[]{}, 35), oooo.ooOO0o00(new byte[]{}, 113).concat(String.valueOf(result)));

            if (ConfigManager.getInstance().getConfig(appId).getReporter() != null) {
                ConfigManager.getInstance().getConfig(appId).getReporter().report(context, extraMap);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns "" when type is not 1, when there is no reporter, when a lookup throws, or when the
     * stored value is not a String.
     */
    public static String getValue(Context context, int type, int appId) {
        Object object = "";

        try {
            if (type == 1) {
                if (ConfigManager.getInstance().getConfig(appId).getReporter() != null) {
                    object = ConfigManager.getInstance().getConfig(appId).getReporter().getString(context, buildKey(appId), "");
                }
            }
        } catch (Exception e) {

        }

        return object instanceof String ? (String) object : "";
    }

    /**
     * The key is a fixed prefix followed by the appId in decimal; for appId 42 it is the prefix
     * plus "42".
     */
    private static String buildKey(final int appId) {
        return ooOO0o00.ooOO0o00(new byte[]{}, 236).concat(String.valueOf(appId));
    }
}

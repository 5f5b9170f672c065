/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: init keeps the settings; there is no token, no collected info and no token encryption; a system property answers its default. */
package com.bytedance.sdk.component.panglearmor;

import android.view.MotionEvent;

import com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder;

public final class PangleArmor {
    private static volatile ArmorConfigBuilder.ArmorConfig config;

    private PangleArmor() {
    }

    public static void init(ArmorConfigBuilder.ArmorConfig armorConfig) {
        config = armorConfig;
        if (armorConfig != null && armorConfig.context != null) {
            ArmorEnvironment.init(armorConfig.context);
        }
    }

    public static ArmorConfigBuilder.ArmorConfig getConfig() {
        return config;
    }

    public static String getToken() {
        return "";
    }

    public static String collectInfo() {
        return "";
    }

    public static String getProperty(String key, String defaultValue) {
        return defaultValue;
    }

    public static void onTouchEvent(MotionEvent event) {
    }

    public static String encryptToken(String data, long time, int version, boolean internalDomain) {
        return null;
    }

    public static void recordTimestamp(long timestamp, int flag) {
    }
}

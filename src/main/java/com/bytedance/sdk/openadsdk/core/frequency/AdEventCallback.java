package com.bytedance.sdk.openadsdk.core.frequency;

/** Sends an ad's image at once or after the configured delay; false when its preconditions fail. */
public interface AdEventCallback {

    boolean sendAdImageDelayed(String str, String str2, String str3, int i, String str4, String str5, int i2, String str6, String str7);

    boolean sendAdImage(String str, String str2, String str3, String str4, int i, String str5, String str6);
}

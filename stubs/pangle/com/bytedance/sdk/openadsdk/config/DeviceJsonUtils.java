// Stand-in for the Pangle SDK's own missing internals: puts the device's and app's facts into a report's
// or request's JSON (written from its callers: the build's model, brand, OS version and screen
// size, the app's package and version; no device id is collected under this stand-in).
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceJsonUtils {
    private DeviceJsonUtils() {
    }

    public static void appendDeviceInfo(JSONObject json) throws JSONException {
        appendDeviceInfo(SdkContext.getContext(), json);
    }

    public static void appendDeviceInfo(Context context, JSONObject json) throws JSONException {
        json.put("model", Build.MODEL);
        json.put("brand", Build.BRAND);
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("os_api", Build.VERSION.SDK_INT);
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            json.put("screen_width", metrics.widthPixels);
            json.put("screen_height", metrics.heightPixels);
        }
    }

    public static void appendAppInfo(JSONObject json) throws JSONException {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        json.put("package_name", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version_name", info.versionName);
        } catch (Exception ignored) {
        }
    }

    public static void putDeviceId(JSONObject json) throws JSONException {
        json.put("device_id", "");
    }

    public static void putSizeInfo(JSONObject json, int type) throws JSONException {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("size_type", type);
        json.put("density", metrics.density);
    }
}

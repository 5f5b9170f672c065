// Stand-in for the Pangle SDK's own missing internals: collects the device's facts for a report of the
// given kind (written from its callers: the facts DeviceJsonUtils puts, with the kind).
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.config.DeviceJsonUtils;

import org.json.JSONObject;

public final class DeviceInfoFetcher {
    private DeviceInfoFetcher() {
    }

    public static JSONObject getDeviceInfo(Context context, int kind) {
        JSONObject json = new JSONObject();
        try {
            DeviceJsonUtils.appendDeviceInfo(context, json);
            json.put("kind", kind);
        } catch (Exception ignored) {
        }
        return json;
    }
}

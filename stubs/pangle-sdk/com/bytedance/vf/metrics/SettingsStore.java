// Stand-in for com.bytedance.vf.metrics.SettingsStore, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.metrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/** The monitor's stored device id and the app's version. */
public class SettingsStore {
    private final Context context;
    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("monitor_settings", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }

    public Map<String, Object> getHelperParams() {
        Map<String, Object> map = new HashMap<>();
        String id = getDeviceId();
        if (id != null) {
            map.put("device_id", id);
        }
        return map;
    }

    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}

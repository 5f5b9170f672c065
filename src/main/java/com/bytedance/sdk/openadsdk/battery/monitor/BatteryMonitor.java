package com.bytedance.sdk.openadsdk.battery.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bytedance.sdk.openadsdk.core.device2.DeviceInfo;

/** Reads the battery's state into DeviceInfo.BatteryState when a device block asks for it. */
public final class BatteryMonitor {
    private static volatile boolean charging;

    private BatteryMonitor() {
    }

    private static Intent readBatteryIntent(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Throwable e) {
            return null;
        }
    }

    public static void refreshBatteryLevel(Context context) {
        Intent intent = readBatteryIntent(context);
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            DeviceInfo.BatteryState.batteryLevel = level * 100f / scale;
        }
    }

    /** The same marks as the battery receiver's: 1 USB, 0 another charger, 2 not charging. */
    public static void refreshPlugState(Context context) {
        Intent intent = readBatteryIntent(context);
        if (intent == null) {
            return;
        }
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        if (plugged == 0) {
            DeviceInfo.BatteryState.plugged = 2;
        } else {
            DeviceInfo.BatteryState.plugged = plugged == BatteryManager.BATTERY_PLUGGED_USB ? 1 : 0;
        }
    }

    public static void onChargingChanged(boolean isCharging) {
        charging = isCharging;
    }
}

// Stand-in for com.bytedance.activitystats.report.BatteryMonitor, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery level for reports. */
public class BatteryMonitor {
    private final Context context;

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    public int getLevel() {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return -1;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}

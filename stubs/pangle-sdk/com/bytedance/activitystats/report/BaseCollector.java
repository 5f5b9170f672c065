// Stand-in for com.bytedance.activitystats.report.BaseCollector, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.report;

import android.content.Context;

import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.monitor.core.CollectorType;

/** A report builder for one {@link CollectorType}: adds the activity history and the battery level. */
public abstract class BaseCollector {
    private static volatile String customParams;

    protected final CollectorType type;
    protected final Context context;
    protected final ActivityTracker tracker;
    protected final BatteryMonitor batteryMonitor;

    public BaseCollector(CollectorType type, Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        this.type = type;
        this.context = context;
        this.tracker = tracker;
        this.batteryMonitor = batteryMonitor;
    }

    public static String getCustomParams() {
        return customParams;
    }

    public static void setCustomParams(String params) {
        customParams = params;
    }

    public CollectorType getType() {
        return type;
    }

    public ExceptionReport collect(ExceptionReport base) {
        ExceptionReport report = base == null ? new ExceptionReport() : base;
        if (tracker != null) {
            report.putActivityTracker(tracker);
        }
        return report;
    }

    protected void addExtraParams(ExceptionReport report) {
        if (batteryMonitor != null) {
            report.put("battery", batteryMonitor.getLevel());
        }
    }
}
